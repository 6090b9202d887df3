/*
 * Koin definition for ComplaintPickViewModel. Three dependencies come from the scope, and orderId
 * is taken from the first passed parameter, which must be a Long.
 */
package cz.ixlatia.app

import cz.ixlatia.app.vm.complaint.pick.ComplaintPickViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ComplaintPickViewModelDefinition : Function2<Scope, ParametersHolder, ComplaintPickViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ComplaintPickViewModel {
        val (orderId: Long) = p2
        return ComplaintPickViewModel(p1.get(), p1.get(), p1.get(), orderId)
    }

}

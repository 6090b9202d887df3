/*
 * Builds a BuyAgainViewModel in Koin from the order id the caller passes and five dependencies
 * resolved by type from the scope.
 */
package cz.ixlatia.app

import cz.ixlatia.app.usecases.order.OrderRepositoryHolder
import cz.ixlatia.app.vm.profile.buyagain.BuyAgainViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object BuyAgainViewModelDefinition : Function2<Scope, ParametersHolder, BuyAgainViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): BuyAgainViewModel {
        // Reads only the first parameter as a Long, so the caller must pass the order id.
        val (orderId: Long) = p2
        return BuyAgainViewModel(
            orderId,
            (p1.get() as OrderRepositoryHolder),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get()
        )
    }
}

/*
 * Builds a ComplaintSuccessViewModel from three caller-supplied values plus the ApiHolder and
 * ConfigRepository in the scope.
 */
package cz.ixlatia.app

import cz.ixlatia.app.repositories.ApiHolder
import cz.ixlatia.app.vm.complaint.success.ComplaintSuccessViewModel
import cz.ixlatia.domain.repository.ConfigRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ComplaintSuccessViewModelFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // The parameters are read by position and cast to the declared types, so callers must pass
        // a Long order ID, a String URL and then the Boolean, in that order.
        val (orderId: Long, orderUrl: String, fromOrderExisted: Boolean) = params
        val api = scope.get<ApiHolder>()
        return ComplaintSuccessViewModel(api, orderId, orderUrl, scope.get<ConfigRepository>(), fromOrderExisted)
    }
}

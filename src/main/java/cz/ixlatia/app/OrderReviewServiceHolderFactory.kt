package cz.ixlatia.app

import cz.ixlatia.api.OrderReviewService
import cz.ixlatia.app.source.OrderReviewServiceHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class OrderReviewServiceHolderFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // The scope's OrderReviewService is wrapped in a new OrderReviewServiceHolder on each call.
        val service = scope.get<OrderReviewService>()
        return OrderReviewServiceHolder(service)
    }
}

package cz.ixlatia.app

import cz.ixlatia.app.adyen.AdyenSourceHolder
import cz.ixlatia.app.source.OrderReviewServiceHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AdyenServiceFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Depends on the OrderReviewServiceHolder definition in the scope, which must resolve first.
        val apiServiceHolder = scope.get<OrderReviewServiceHolder>()
        return AdyenSourceHolder(apiServiceHolder)
    }
}

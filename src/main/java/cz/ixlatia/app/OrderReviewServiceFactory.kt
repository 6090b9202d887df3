/*
 * Koin definition for OrderReviewService, backed by a Retrofit-generated OrderApi.
 */
package cz.ixlatia.app

import cz.ixlatia.api.OrderApi
import cz.ixlatia.api.OrderReviewService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object OrderReviewServiceFactory : Function2<Scope, ParametersHolder, OrderReviewService> {

    override fun invoke(p1: Scope, p2: ParametersHolder): OrderReviewService {
        // This OrderApi is cz.ixlatia.api.OrderApi, not the cz.ixlatia.api.order.OrderApi that
        // OrderServiceFactory uses.
        val orderReviewApi = p1.get<Retrofit>().create(OrderApi::class.java)
        return OrderReviewService(orderReviewApi)
    }

}

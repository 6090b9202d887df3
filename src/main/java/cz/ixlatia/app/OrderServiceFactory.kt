/*
 * Koin definition that builds OrderService on a Retrofit-generated cz.ixlatia.api.order.OrderApi,
 * creating a new proxy and service on each call.
 */
package cz.ixlatia.app

import cz.ixlatia.api.order.OrderApi
import cz.ixlatia.api.order.OrderService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object OrderServiceFactory : Function2<Scope, ParametersHolder, OrderService> {

    override fun invoke(p1: Scope, p2: ParametersHolder): OrderService {
        val orderApi = p1.get<Retrofit>().create(OrderApi::class.java)
        return OrderService(orderApi)
    }

}

/*
 * Koin definition that has the scope's Retrofit generate a CartApi implementation and wraps it in
 * a CartService, creating a new proxy and service per call.
 */
package cz.ixlatia.app

import cz.ixlatia.api.CartApi
import cz.ixlatia.api.CartService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object CartApiFactory : Function2<Scope, ParametersHolder, CartService> {

    override fun invoke(p1: Scope, p2: ParametersHolder): CartService {
        val cartApi = p1.get<Retrofit>().create(CartApi::class.java)
        return CartService(cartApi)
    }

}

/*
 * Resolves the CartRepository from the Koin scope on each invoke and wraps it in a
 * CartRepositoryAdapter, returned typed as Any; parameters are ignored.
 */
package cz.ixlatia.framework

import app.cart.CartRepository
import cz.ixlatia.framework.usecases.cart.CartRepositoryAdapter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CartRepositoryAdapterDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val cartManager = scope.get<CartRepository>()
        return CartRepositoryAdapter(cartManager)
    }
}

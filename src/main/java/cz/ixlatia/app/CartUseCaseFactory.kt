/*
 * Resolves CartHolder and ContextSource from a Koin scope and wraps them in a new CartDependencies
 * bag on each invoke.
 */
package cz.ixlatia.app

import app.coroutine.context.ContextSource
import cz.ixlatia.app.repositories.CartHolder
import cz.ixlatia.app.usecases.cart.CartDependencies
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Lambda factory for [CartDependencies].
 * Collects the [CartHolder] and [ContextSource] and bundles them.
 */
class CartUseCaseFactory : (Scope, ParametersHolder) -> CartDependencies {
    override fun invoke(scope: Scope, params: ParametersHolder): CartDependencies {
        val cartHolder = scope.get<CartHolder>()
        val contextSource = scope.get<ContextSource>()
        // The arguments are positional, so their order must match the CartDependencies
        // constructor: holder first, context source second.
        return CartDependencies(
            cartHolder,
            contextSource
        )
    }
}

/*
 * Koin definition that bundles the scope's unqualified CartHolder and ContextSource into a
 * CartActionDependencies.
 */
package cz.ixlatia.app

import app.coroutine.context.ContextSource
import cz.ixlatia.app.repositories.CartHolder
import cz.ixlatia.app.usecases.cart.CartActionDependencies
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class CartActionDependenciesDefinition : (Scope, ParametersHolder) -> Any {
    /**
     * Resolves CartHolder before ContextSource; holder parameters are never read.
     */
    override fun invoke(
      scope: Scope,
      holder: ParametersHolder
    ): Any = CartActionDependencies(
        scope.get<CartHolder>(null, null),
        scope.get<ContextSource>(null, null)
    )
}

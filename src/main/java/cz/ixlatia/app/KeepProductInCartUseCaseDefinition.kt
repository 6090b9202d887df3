/*
 * Creates a KeepProductInCartUseCaseImpl, passing the scope's CartHolder as its cartRepository and
 * ContextSource as its dispatcherProvider.
 */
package cz.ixlatia.app

import app.coroutine.context.ContextSource
import cz.ixlatia.app.repositories.CartHolder
import cz.ixlatia.app.usecases.cart.KeepProductInCartUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class KeepProductInCartUseCaseDefinition : (Scope, ParametersHolder) -> Any {
    /**
     * Both lookups are unqualified; a missing binding makes Koin throw.
     */
    override fun invoke(
      scope: Scope,
      holder: ParametersHolder
    ): Any = KeepProductInCartUseCaseImpl(
        cartRepository = scope.get<CartHolder>(null, null),
        dispatcherProvider = scope.get<ContextSource>(null, null)
    )
}

package cz.ixlatia.app

import cz.ixlatia.app.repositories.CartHolder
import cz.ixlatia.app.useCase.CartHolderUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class CartHolderUseCaseDefinition : (Scope, ParametersHolder) -> Any {
    /**
     * Wraps the unqualified CartHolder in a CartHolderUseCase; holder parameters are
     * ignored.
     */
    override fun invoke(
      scope: Scope,
      holder: ParametersHolder
    ): Any = CartHolderUseCase(
        scope.get<CartHolder>(null, null)
    )
}

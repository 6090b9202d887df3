/*
 * Builds a RefreshCreditStatusUseCase from the unqualified AuthManager and ContextSource resolved
 * in the Koin scope.
 */
package cz.ixlatia.app

import app.coroutine.context.ContextSource
import cz.ixlatia.app.auth.AuthManager
import cz.ixlatia.app.usecases.RefreshCreditStatusUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class RefreshCreditStatusUseCaseDefinition : (Scope, ParametersHolder) -> Any {

    /**
     * AuthManager is passed as session and ContextSource as dispatchers; holder parameters are
     * ignored.
     */
    override fun invoke(
      scope: Scope,
      holder: ParametersHolder
    ): Any = RefreshCreditStatusUseCase(
        session = scope.get<AuthManager>(null, null),
        dispatchers = scope.get<ContextSource>(null, null)
    )
}

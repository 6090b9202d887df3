package cz.ixlatia.app

import cz.ixlatia.app.auth.AuthManager
import cz.ixlatia.app.usecases.AuthScreenNavigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Lambda factory for [AuthScreenNavigator].
 *
 * Depends on the [AuthManager].
 */
class AuthUseCaseFactory : (Scope, ParametersHolder) -> AuthScreenNavigator {
    override fun invoke(scope: Scope, params: ParametersHolder): AuthScreenNavigator {
        // scope.get throws when AuthManager is not defined in this scope, before any navigator
        // exists.
        val authManager = scope.get<AuthManager>()
        return AuthScreenNavigator(authManager = authManager)
    }
}

/*
 * Builds an AuthScreenNavigator for Koin from the AuthManager found in the given scope, and
 * returns a new navigator on each call.
 */
package cz.ixlatia.app

import cz.ixlatia.app.auth.AuthManager
import cz.ixlatia.app.usecases.AuthScreenNavigator
import gx.a_2
import org.koin.core.scope.Scope

/**
 * Lambda factory for [AuthScreenNavigator].
 *
 * Depends on the [AuthManager].
 */
class AuthUseCaseFactory : (Scope, a_2) -> AuthScreenNavigator {
    override fun invoke(scope: Scope, params: a_2): AuthScreenNavigator {
        // scope.get throws if the scope has no AuthManager definition.
        val authManager = scope.get<AuthManager>()
        return AuthScreenNavigator(authManager = authManager)
    }
}

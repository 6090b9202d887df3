/*
 * Assembles an AuthManager from the scope's AuthRepository and UserRepository2, plus a token
 * storage built on the spot. Unlike its sibling factories, it returns AuthManager rather than Any.
 */
package cz.ixlatia.app

import org.koin.android.ext.koin.androidContext
import cz.ixlatia.app.auth.AuthManager
import cz.ixlatia.app.auth.AuthRepository
import cz.ixlatia.app.auth.AuthTokenStorage
import cz.ixlatia.app.user.UserRepository2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AuthManagerFactory : (Scope, ParametersHolder) -> AuthManager {
    override fun invoke(scope: Scope, params: ParametersHolder): AuthManager {
        val authRepository: AuthRepository = scope.get()
        val userRepository: UserRepository2 = scope.get()
        // A new AuthTokenStorage is made on each call. androidContext() fails if Koin was started
        // without an Android context.
        val tokenStorage = AuthTokenStorage(scope.androidContext())
        return AuthManager(authRepository, userRepository, tokenStorage)
    }
}

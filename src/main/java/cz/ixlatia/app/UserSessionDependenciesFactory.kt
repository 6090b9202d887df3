/*
 * Koin definition that builds UserSessionDependencies from the scope's UserRepository2 and
 * ContextSource.
 */
package cz.ixlatia.app

import app.coroutine.context.ContextSource
import cz.ixlatia.app.user.UserRepository2
import cz.ixlatia.app.usecases.user.UserSessionDependencies
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UserSessionDependenciesFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        // Either lookup throws if its type is undefined.
        val userRepository = scope.get<UserRepository2>()
        val contextSource = scope.get<ContextSource>()

        // The argument order must match the UserSessionDependencies constructor.
        return UserSessionDependencies(userRepository, contextSource)
    }
}

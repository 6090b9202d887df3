/*
 * Koin definition that builds UserProfileDependencies from scope lookups and ignores the
 * ParametersHolder.
 */
package cz.ixlatia.app

import app.coroutine.context.ContextSource
import cz.ixlatia.app.user.UserRepository2
import cz.ixlatia.app.usecases.user.UserProfileDependencies
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds UserProfileDependencies from UserRepository2 and ContextSource, the same inputs
 * UserSettingsHolderFactory and UserSessionDependenciesFactory resolve.
 */
class UserProfileDependenciesFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        // UserRepository2 is resolved before ContextSource. If either is missing, get throws and
        // nothing is built.
        val userRepository = scope.get<UserRepository2>()
        val contextSource = scope.get<ContextSource>()

        // Arguments are positional: the repository first, then the ContextSource.
        return UserProfileDependencies(userRepository, contextSource)
    }
}

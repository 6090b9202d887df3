/*
 * Koin definition that builds UserSettingsHolder from the scope's UserRepository2 and
 * ContextSource.
 */
package cz.ixlatia.app

import app.coroutine.context.ContextSource
import cz.ixlatia.app.user.UserRepository2
import cz.ixlatia.app.usecases.user.UserSettingsHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UserSettingsHolderFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        // Either lookup throws if its type is undefined, before the holder is built.
        val userRepository = scope.get<UserRepository2>()
        val contextSource = scope.get<ContextSource>()

        // The argument order must match the constructor.
        return UserSettingsHolder(userRepository, contextSource)
    }
}

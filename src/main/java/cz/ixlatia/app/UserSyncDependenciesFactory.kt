/*
 * Koin definition that gathers UserRepository2, HomepageRepository, AnalyticsTracker and
 * ContextSource from the scope into UserSyncDependencies. Its four lookups are the most among
 * these factories, so it has the most definitions that must already be registered.
 */
package cz.ixlatia.app

import analytics.AnalyticsTracker
import app.coroutine.context.ContextSource
import cz.ixlatia.app.repositories.HomepageRepository
import cz.ixlatia.app.user.UserRepository2
import cz.ixlatia.app.usecases.user.UserSyncDependencies
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UserSyncDependenciesFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        // All four dependencies are resolved up front, so the first missing definition throws and
        // the remaining lookups never run.
        val userRepository = scope.get<UserRepository2>()
        val homepageRepository = scope.get<HomepageRepository>()
        val analyticsTracker = scope.get<AnalyticsTracker>()
        val contextSource = scope.get<ContextSource>()

        // Arguments are passed in the constructor's order.
        return UserSyncDependencies(
            userRepository,
            homepageRepository,
            analyticsTracker,
            contextSource
        )
    }
}

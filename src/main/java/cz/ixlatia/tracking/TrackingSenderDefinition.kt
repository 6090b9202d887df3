/*
 * Koin definition that assembles a TrackingSender from three resolved dependencies: the named
 * app-wide coroutine scope and the monetization and backend-log repositories. It must run after
 * those definitions are registered, or resolution fails.
 */
package cz.ixlatia.tracking

import cz.ixlatia.tracking.sender.TrackingSender
import org.koin.core.qualifier.named
import kotlinx.coroutines.CoroutineScope
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import repository.BackendLogEventsRepository
import repository.MonetizationEventsRepository

object TrackingSenderDefinition : (Scope, ParametersHolder) -> TrackingSender {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TrackingSender {
        val appScopeName = named("AppWideScope")
        // The qualifier must equal the name under which the app-wide scope is registered; an
        // unnamed CoroutineScope would not match.
        val coroutineScope: CoroutineScope = scope.get<CoroutineScope>(CoroutineScope::class, appScopeName, null)
        val monetizationRepository: MonetizationEventsRepository =
            scope.get<MonetizationEventsRepository>(MonetizationEventsRepository::class, null, null)
        val backendLogRepository: BackendLogEventsRepository =
            scope.get<BackendLogEventsRepository>(BackendLogEventsRepository::class, null, null)
        return TrackingSender(
            coroutineScope,
            monetizationRepository,
            backendLogRepository,
        )
    }
}

package cz.ixlatia.tracking

import cz.ixlatia.tracking.sender.TrackingSender
import helpers.CoreHelpers
import kotlinx.coroutines.CoroutineScope
import org.koin.core.scope.Scope
import params.ParametersHolder
import repositories.BackendLogEventsRepository
import repositories.MonetizationEventsRepository

object TrackingSenderDefinition : (Scope, ParametersHolder) -> TrackingSender {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TrackingSender {
        // This string must equal the StringQualifier in TrackingModule.appScopeModule. Otherwise
        // the scope lookup does not match that registration.
        val appScopeName = CoreHelpers.named("AppWideScope")
        val coroutineScope: CoroutineScope = scope.a(null, CoroutineScope::class, appScopeName)
        // Both repositories are looked up with no qualifier. This matches
        // trackingRepositoryModule, which indexes them by interface with a null qualifier.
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

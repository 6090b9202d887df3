/*
 * Creates an ObserveAnnouncementIdsUseCase for Koin, passing it the ClosedAnnouncementsRepository
 * and ContextSource resolved from the given scope, the same pair AnnouncementsDependenciesFactory
 * resolves.
 */
package cz.ixlatia.app

import cz.ixlatia.app.repositories.ClosedAnnouncementsRepository
import cz.ixlatia.app.usecases.announcements.ObserveAnnouncementIdsUseCase
import app.coroutine.context.ContextSource
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ObserveAnnouncementIdsUseCaseFactory : Function2<Scope, ParametersHolder, ObserveAnnouncementIdsUseCase> {
  override fun invoke(`$this$factory`: Scope, it: ParametersHolder): ObserveAnnouncementIdsUseCase {
    // Both lookups use the same scope, so they see the same definitions.
    return ObserveAnnouncementIdsUseCase(`$this$factory`.get<ClosedAnnouncementsRepository>(), `$this$factory`.get<ContextSource>())
  }
}

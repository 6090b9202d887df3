/*
 * Builds an AnnouncementsDependencies for Koin: invoke resolves a ClosedAnnouncementsRepository
 * and a ContextSource from the scope it is given and passes them to the constructor in that order,
 * repository first.
 */
package cz.ixlatia.app

import cz.ixlatia.app.repositories.ClosedAnnouncementsRepository
import cz.ixlatia.app.usecases.announcements.AnnouncementsDependencies
import app.coroutine.context.ContextSource
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AnnouncementsDependenciesFactory : Function2<Scope, ParametersHolder, AnnouncementsDependencies> {
  override fun invoke(`$this$factory`: Scope, it: ParametersHolder): AnnouncementsDependencies {
    return AnnouncementsDependencies(`$this$factory`.get<ClosedAnnouncementsRepository>(), `$this$factory`.get<ContextSource>())
  }
}

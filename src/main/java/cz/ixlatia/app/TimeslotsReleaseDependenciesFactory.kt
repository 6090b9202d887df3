/*
 * Builds TimeslotsReleaseDependencies for Koin from a TimeSlotRepository and a ContextSource, each
 * resolved from the scope invoke receives, in the constructor's order.
 */
package cz.ixlatia.app

import cz.ixlatia.app.repositories.TimeSlotRepository
import cz.ixlatia.app.usecases.timeslots.TimeslotsReleaseDependencies
import app.coroutine.context.ContextSource
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class TimeslotsReleaseDependenciesFactory : Function2<Scope, ParametersHolder, TimeslotsReleaseDependencies> {
  override fun invoke(`$this$factory`: Scope, it: ParametersHolder): TimeslotsReleaseDependencies {
    // A missing definition for either type makes Koin's get throw before construction.
    return TimeslotsReleaseDependencies(`$this$factory`.get<TimeSlotRepository>(), `$this$factory`.get<ContextSource>())
  }
}

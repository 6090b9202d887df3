package cz.ixlatia.app

import app.coroutine.context.ContextSource
import cz.ixlatia.app.repositories.TimeSlotRepository
import cz.ixlatia.app.usecases.timeslots.TimeslotsUpdateDependencies
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Same inputs as TimeslotsFetchDependenciesFactory, but the result is TimeslotsUpdateDependencies; a missing
 * definition throws from invoke.
 */
class TimeslotsUpdateDependenciesFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        val timeSlotRepository = scope.get<TimeSlotRepository>()
        val contextProvider = scope.get<ContextSource>()

        return TimeslotsUpdateDependencies(timeSlotRepository, contextProvider)
    }
}

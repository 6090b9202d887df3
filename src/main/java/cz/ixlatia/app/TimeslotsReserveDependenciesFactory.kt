/*
 * Resolves TimeSlotRepository and ContextSource from a Koin scope and returns them in a new
 * TimeslotsReserveDependencies. TimeslotsSelectDependenciesFactory uses the same two lookups for a
 * different bundle type.
 */
package cz.ixlatia.app

import app.coroutine.context.ContextSource
import cz.ixlatia.app.repositories.TimeSlotRepository
import cz.ixlatia.app.usecases.timeslots.TimeslotsReserveDependencies
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Lambda factory for [TimeslotsReserveDependencies].
 * Collects the [TimeSlotRepository] and [ContextSource] and bundles them.
 */
class TimeslotsReserveDependenciesFactory : (Scope, ParametersHolder) -> TimeslotsReserveDependencies {
    override fun invoke(scope: Scope, params: ParametersHolder): TimeslotsReserveDependencies {
        val timeSlotRepository = scope.get<TimeSlotRepository>()
        val contextSource = scope.get<ContextSource>()
        // The positional order (repository, then context source) must match the constructor.
        return TimeslotsReserveDependencies(
            timeSlotRepository,
            contextSource
        )
    }
}

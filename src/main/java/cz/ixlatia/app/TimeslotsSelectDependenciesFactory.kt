package cz.ixlatia.app

import app.coroutine.context.ContextSource
import cz.ixlatia.app.repositories.TimeSlotRepository
import cz.ixlatia.app.usecases.timeslots.TimeslotsSelectDependencies
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Lambda factory for [TimeslotsSelectDependencies].
 * Collects the [TimeSlotRepository] and [ContextSource] and bundles them.
 */
class TimeslotsSelectDependenciesFactory : (Scope, ParametersHolder) -> TimeslotsSelectDependencies {
    /**
     * Shares inputs with TimeslotsFetchDependenciesFactory but returns TimeslotsSelectDependencies; a missing
     * TimeSlotRepository or ContextSource definition makes scope.get throw.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): TimeslotsSelectDependencies {
        val timeSlotRepository = scope.get<TimeSlotRepository>()
        val contextSource = scope.get<ContextSource>()
        return TimeslotsSelectDependencies(
            timeSlotRepository,
            contextSource,
        )
    }
}

/*
 * Koin definition that combines the scope's TimeSlotRepository and ContextSource into
 * TimeslotsFetchDependencies.
 */
package cz.ixlatia.app

import app.coroutine.context.ContextSource
import cz.ixlatia.app.repositories.TimeSlotRepository
import cz.ixlatia.app.usecases.timeslots.TimeslotsFetchDependencies
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class TimeslotsFetchDependenciesFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        // Both lookups run in this order before construction, and either one failing throws.
        val timeSlotRepository = scope.get<TimeSlotRepository>()
        val contextProvider = scope.get<ContextSource>()

        // Arguments are positional and follow the constructor's order.
        return TimeslotsFetchDependencies(timeSlotRepository, contextProvider)
    }
}

/*
 * Builds a Retrofit proxy for TimeSlotsApi from the scope's Retrofit and wraps it in a
 * TimeSlotService. Both are created anew on each call.
 */
package cz.ixlatia.app

import cz.ixlatia.api.TimeSlotsApi
import cz.ixlatia.api.TimeSlotService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object TimeSlotApiProvider : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val api: TimeSlotsApi = scope.get<Retrofit>().create(TimeSlotsApi::class.java)
        return TimeSlotService(api)
    }
}

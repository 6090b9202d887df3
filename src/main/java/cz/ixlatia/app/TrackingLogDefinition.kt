/*
 * Produces a BackendLogEventsService over a BackendLogApi implementation generated by the default,
 * unqualified Retrofit in the scope, with a new proxy created on each call.
 */
package cz.ixlatia.app

import cz.ixlatia.api.tracking.BackendLogApi
import cz.ixlatia.api.tracking.BackendLogEventsService
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

class TrackingLogDefinition : Function2<Scope, ParametersHolder, BackendLogEventsService> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): BackendLogEventsService {
        val trackingService = scope.get<Retrofit>().create(BackendLogApi::class.java)
        return BackendLogEventsService(trackingService)
    }

}

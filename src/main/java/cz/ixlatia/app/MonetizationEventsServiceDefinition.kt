/*
 * Produces a MonetizationEventsService backed by a MonetizationEventsApi implementation that the
 * default Retrofit generates, so its requests use that Retrofit's base URL and client.
 */
package cz.ixlatia.app

import cz.ixlatia.api.tracking.MonetizationEventsApi
import cz.ixlatia.api.tracking.MonetizationEventsService
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

class MonetizationEventsServiceDefinition : Function2<Scope, ParametersHolder, MonetizationEventsService> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): MonetizationEventsService {
        // Retrofit's create returns a proxy implementing the interface.
        val trackingService = scope.get<Retrofit>().create(MonetizationEventsApi::class.java)
        return MonetizationEventsService(trackingService)
    }

}

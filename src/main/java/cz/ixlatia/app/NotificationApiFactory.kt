/*
 * Koin definition that has Retrofit generate a NotificationApi implementation and wraps it in a
 * new NotificationApiService.
 */
package cz.ixlatia.app

import cz.ixlatia.api.notification.NotificationApi
import cz.ixlatia.api.notification.NotificationApiService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object NotificationApiFactory : Function2<Scope, ParametersHolder, NotificationApiService> {

    override fun invoke(p1: Scope, p2: ParametersHolder): NotificationApiService {
        // create runs on every invocation, so each service gets its own proxy built from the
        // scope's Retrofit configuration.
        val api = p1.get<Retrofit>().create(NotificationApi::class.java)
        return NotificationApiService(api)
    }

}

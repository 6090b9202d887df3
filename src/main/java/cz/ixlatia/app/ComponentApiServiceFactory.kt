/*
 * Koin definition for ComponentApiService that combines a Retrofit-generated ComponentApi with the
 * OkHttp Cache from the scope.
 */
package cz.ixlatia.app

import cz.ixlatia.api.component.ComponentApi
import cz.ixlatia.api.component.ComponentApiService
import okhttp3.Cache
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object ComponentApiServiceFactory : Function2<Scope, ParametersHolder, ComponentApiService> {

    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): ComponentApiService {
        // Both a Retrofit instance and a Cache must be registered in the scope for this definition
        // to resolve.
        val componentApi = p1.get<Retrofit>().create(ComponentApi::class.java)
        return ComponentApiService(componentApi, p1.get<Cache>())
    }

}

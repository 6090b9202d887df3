/*
 * Assembles a CatalogApi from two Retrofit-generated services and the OkHttp Cache, so the scope
 * must already hold a default Retrofit, one named retrofit_no_cache, and a Cache.
 */
package cz.ixlatia.app

import cz.ixlatia.api.CatalogApi
import cz.ixlatia.api.CachedCategoryApi
import cz.ixlatia.api.UncachedCategoryApi
import kotlin.jvm.functions.Function2
import okhttp3.Cache
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

class CatalogApiDefinition : Function2<Scope, ParametersHolder, CatalogApi> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CatalogApi {

        val retrofitService = scope.get<Retrofit>().create(CachedCategoryApi::class.java)
        // This qualifier must match the name used when the second Retrofit was registered, or Koin
        // cannot resolve it.
        val retrofitNoCacheService = scope
                .get<Retrofit>(named("retrofit_no_cache"))
                .create(UncachedCategoryApi::class.java)
        val cache = scope.get<Cache>()

        return CatalogApi(retrofitService, retrofitNoCacheService, cache)
    }

}

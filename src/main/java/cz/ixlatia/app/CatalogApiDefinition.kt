package cz.ixlatia.app

import cz.ixlatia.api.CatalogApi
import cz.ixlatia.api.CategoryApi2
import cz.ixlatia.api.CategoryApi3
import kotlin.jvm.functions.Function2
import okhttp3.Cache
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

class CatalogApiDefinition : Function2<Scope, ParametersHolder, CatalogApi> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CatalogApi {

        val retrofitService = scope.get<Retrofit>().create(CategoryApi2::class.java)
        // The qualifier must match the Retrofit declared as "retrofit_no_cache";
        // UncachedCategoryApi calls go through that instance.
        val retrofitNoCacheService = scope
                .get<Retrofit>(named("retrofit_no_cache"))
                .create(CategoryApi3::class.java)
        // The okhttp3 Cache itself is handed over alongside both services.
        val cache = scope.get<Cache>()

        return CatalogApi(retrofitService, retrofitNoCacheService, cache)
    }

}

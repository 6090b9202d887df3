/*
 * Produces a CategorySearchApi for the container: the scope's Retrofit instance generates a
 * CategoryNavigationApi implementation, which is then wrapped.
 */
package cz.ixlatia.app

import cz.ixlatia.api.search.category.CategorySearchApi
import cz.ixlatia.api.search.category.CategoryNavigationApi
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object CategorySearchApiProvider : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // The local holds the generated CategoryNavigationApi, not a CategorySearchApi; only the
        // wrapper on the next line has that type.
        val categorySearchApi = scope.get<Retrofit>().create(CategoryNavigationApi::class.java)
        return CategorySearchApi(categorySearchApi)
    }

}

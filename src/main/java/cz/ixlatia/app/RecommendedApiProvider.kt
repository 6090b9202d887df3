/*
 * Produces a PersonalizationApi that wraps a client Retrofit generates for
 * PersonalizationRecommendationApi; the parameters holder is unused.
 */
package cz.ixlatia.app

import cz.ixlatia.api.search.personalization.PersonalizationApi
import cz.ixlatia.api.search.personalization.PersonalizationRecommendationApi as SearchRecommendedApi
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object RecommendedApiProvider : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val recommendedApi =
            scope.get<Retrofit>().create(SearchRecommendedApi::class.java)
        return PersonalizationApi(recommendedApi)
    }

}

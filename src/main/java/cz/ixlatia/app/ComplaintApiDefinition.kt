/*
 * Koin definition that returns a RecipeApi. The RecipeApi wraps a ComplaintApi Retrofit service
 * created from the unqualified Retrofit instance in the scope.
 */
package cz.ixlatia.app

import cz.ixlatia.api.ComplaintApi
import cz.ixlatia.api.RecipeApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object ComplaintApiDefinition : Function2<Scope, ParametersHolder, RecipeApi> {
    override fun invoke(p1: Scope, p2: ParametersHolder): RecipeApi {
        return RecipeApi(
            p1.get<Retrofit>().create(ComplaintApi::class.java)
        )
    }

}

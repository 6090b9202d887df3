/*
 * Builds a CategoryApi by asking the scope's default Retrofit for a CartReviewApi implementation
 * and wrapping that generated service.
 */
package cz.ixlatia.app

import cz.ixlatia.api.CartReviewApi
import cz.ixlatia.api.CategoryApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

class CartReviewDefinition : Function2<Scope, ParametersHolder, CategoryApi> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CategoryApi {

        // The unqualified lookup resolves the default Retrofit binding.
        val retrofitService = scope.get<Retrofit>().create(CartReviewApi::class.java)

        return CategoryApi(retrofitService)
    }

}

/*
 * Wraps the scope's RecipeApi in a new ApiHolder on each invocation; the parameters holder is
 * ignored, so callers pass nothing.
 */
package cz.ixlatia.app

import cz.ixlatia.api.RecipeApi
import cz.ixlatia.app.repositories.ApiHolder
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ApiRepositoryFactory :
    Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val recipeApi = scope.get<RecipeApi>()
        return ApiHolder(recipeApi)
    }
}

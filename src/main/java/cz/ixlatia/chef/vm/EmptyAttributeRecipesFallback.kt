/*
 * Error fallback that swallows any throwable and yields a successful, empty recipe list instead.
 */
package cz.ixlatia.chef.vm

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.chef.ChefRecipe

object EmptyAttributeRecipesFallback : (Throwable) -> Resource<*> {
    override fun invoke(it: Throwable): Resource<*> {
        return Resource.Success(emptyList<ChefRecipe>())
    }
}

/*
 * Replaces any error with a successful empty recipe list, so subscribers get an empty success
 * instead of an error.
 */
package cz.ixlatia.chef.vm

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.chef.ChefRecipe

object EmptyRecipesFallback : (Throwable) -> Resource<List<ChefRecipe>> {
    override fun invoke(p1: Throwable) = Resource.Success(emptyList<ChefRecipe>())
}

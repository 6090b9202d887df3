/*
 * Unwraps a recipes wrapper inside a resource and keeps the resource's state, along with the
 * source, message and type of an error.
 */
package cz.ixlatia.chef.vm

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.chef.ChefRecipesWrapper

object RecipesWrapperResourceMapper : (Resource<*>) -> Resource<*> {
    override fun invoke(it: Resource<*>): Resource<*> {
        // A null wrapper yields null recipes in every state.
        val recipes = (it.data as ChefRecipesWrapper?)?.recipes
        return when (it) {
            is Resource.Success -> Resource.Success(recipes)
            is Resource.Processing -> Resource.Processing(recipes)
            is Resource.Error -> Resource.Error(it.source, it.message, recipes, it.type)
        }
    }
}

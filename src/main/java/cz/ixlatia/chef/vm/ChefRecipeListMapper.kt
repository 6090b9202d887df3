/*
 * Turns a recipe list resource into recipe items through ChefViewMapper and keeps the resource's
 * status.
 */
package cz.ixlatia.chef.vm

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.chef.ChefRecipe

object ChefRecipeListMapper : (Resource<List<ChefRecipe>>) -> Resource<Any> {
    /**
     * The list is converted only when it is non-null, an Error keeps its source, message and type,
     * and the result is typed as a Resource of Any.
     */
    override fun invoke(r: Resource<List<ChefRecipe>>): Resource<Any> = when (r) {
        is Resource.Success -> Resource.Success(r.data?.let { ChefViewMapper.toRecipeItems(it) })
        is Resource.Processing -> Resource.Processing(r.data?.let { ChefViewMapper.toRecipeItems(it) })
        is Resource.Error -> Resource.Error(r.source, r.message, r.data?.let { ChefViewMapper.toRecipeItems(it) }, r.type)
    }
}

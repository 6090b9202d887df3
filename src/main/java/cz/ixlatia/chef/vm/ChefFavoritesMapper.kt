/*
 * Converts a favorites resource into a resource holding only its recipe list, keeping the same
 * Success, Processing or Error status.
 */
package cz.ixlatia.chef.vm

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.chef.ChefFavorites
import cz.ixlatia.domain.model.chef.ChefRecipe

object ChefFavoritesMapper : (Resource<ChefFavorites>) -> Resource<List<ChefRecipe>> {
    /**
     * Null data stays null, and an Error keeps its source, message and type.
     */
    override fun invoke(p1: Resource<ChefFavorites>): Resource<List<ChefRecipe>> = when (p1) {
        is Resource.Success -> Resource.Success(p1.data?.listRecipes)
        is Resource.Processing -> Resource.Processing(p1.data?.listRecipes)
        is Resource.Error -> Resource.Error(p1.source, p1.message, p1.data?.listRecipes, p1.type)
    }

}

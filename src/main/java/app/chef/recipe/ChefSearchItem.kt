/*
 * Lists the kinds of entries a recipe search can show: recent query strings, recipe suggestions
 * carrying id, url and type, and named attribute groups.
 */
package app.chef.recipe

import cz.ixlatia.domain.model.chef.ChefRecipeAttribute
import cz.ixlatia.domain.model.chef.ChefRecipeType

sealed class ChefSearchItem {
    data class RecentSearch(val search: String) : ChefSearchItem()

    data class SearchSuggestion(
        val recipeName: String,
        val recipeId: Long,
        val recipeUrl: String,
        val recipeType: ChefRecipeType,
    ) : ChefSearchItem()

    data class Attributes(val name: String, val attributes: List<ChefRecipeAttribute>) :
        ChefSearchItem()
}

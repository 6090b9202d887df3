/*
 * Describes one recipe by id, name, image string and ChefRecipeType, plus separate Boolean flags
 * such as favorite, new and best seller.
 */
package cz.ixlatia.domain.model.chef

data class ChefRecipe(
    val isBoughtRecently: Boolean,
    val isFavorite: Boolean,
    val isBestSeller: Boolean,
    val isNew: Boolean,
    val hasAllIngredientsAvailable: Boolean,
    val id: Long,
    val image: String,
    val name: String,
    val isRecipeOfTheDay: Boolean,
    val type: ChefRecipeType
)

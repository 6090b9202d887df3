package xo

import cz.ixlatia.domain.model.chef.ChefRecipeType

/**
 * Equality compares all eleven fields, including every display flag.
 */
data class RecipeData(
    val isBoughtRecently: Boolean,
    val isFavorite: Boolean,
    val isBestSeller: Boolean,
    val isNew: Boolean,
    val hasAllIngredientsAvailable: Boolean,
    val id: Long,
    val image: String,
    val name: String,
    val isRecipeOfTheDay: Boolean,
    val type: ChefRecipeType,
    val favoriteAlwaysHidden: Boolean
)

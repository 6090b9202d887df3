/*
 * Holds the flags, identity and display fields of one recipe card, filled from a ChefRecipe by a
 * field-by-field copy.
 */
package xo

import cz.ixlatia.domain.model.chef.ChefRecipeType

/**
 * As a data class, two cards with equal fields are equal, including favoriteAlwaysHidden, which
 * toRecipeData always sets to false.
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

/**
 * The recipe as RecipeView shows it; the favorite icons follow isFavorite (never always hidden).
 */
fun cz.ixlatia.domain.model.chef.ChefRecipe.toRecipeData(): RecipeData = RecipeData(
    isBoughtRecently = isBoughtRecently,
    isFavorite = isFavorite,
    isBestSeller = isBestSeller,
    isNew = isNew,
    hasAllIngredientsAvailable = hasAllIngredientsAvailable,
    id = id,
    image = image,
    name = name,
    isRecipeOfTheDay = isRecipeOfTheDay,
    type = type,
    favoriteAlwaysHidden = false
)

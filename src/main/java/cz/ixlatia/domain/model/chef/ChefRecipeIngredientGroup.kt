/*
 * Groups a named list of recipe ingredients into one immutable value.
 */
package cz.ixlatia.domain.model.chef

data class ChefRecipeIngredientGroup(
    val name: String,
    val ingredients: List<ChefRecipeIngredient>,
)

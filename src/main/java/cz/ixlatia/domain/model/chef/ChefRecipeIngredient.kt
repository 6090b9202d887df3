/*
 * Pairs a display name with an ingredient id, ingredient name and products count.
 */
package cz.ixlatia.domain.model.chef

data class ChefRecipeIngredient(
    val name: String,
    val ingredientId: Long,
    val ingredientName: String,
    val productsCount: Int
)

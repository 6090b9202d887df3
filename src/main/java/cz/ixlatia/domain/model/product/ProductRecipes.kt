/*
 * Links a product ID to its recipe IDs, which default to an empty list.
 */
package cz.ixlatia.domain.model.product

data class ProductRecipes(
    val productId: Long,
    val recipeIds: List<Long> = emptyList()
)

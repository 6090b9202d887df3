/*
 * Groups a product's allergens, ingredients and nutrients under its product id.
 */
package cz.ixlatia.domain.model.product

data class ProductComposition(
    val productId: Long,
    val allergens: Allergens,
    val ingredients: Ingredients,
    val nutrients: Nutrients
)

/*
 * One ingredient node whose ingredients list holds nested sub-ingredients, forming a tree.
 */
package cz.ixlatia.domain.model.product

data class Ingredient(
        val type: IngredientType,
        val code: String?,
        val title: String?,
        val value: IngredientValue?,
        val url: String?,
        val ingredients: List<Ingredient>)

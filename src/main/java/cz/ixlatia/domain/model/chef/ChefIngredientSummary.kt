/*
 * Pairs a name with a list of ingredient strings.
 */
package cz.ixlatia.domain.model.chef

data class ChefIngredientSummary(
    val name: String,
    val ingredients: List<String>
)

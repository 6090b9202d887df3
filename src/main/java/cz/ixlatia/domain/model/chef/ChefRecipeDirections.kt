/*
 * Groups direction steps under one name, in the list's order.
 */
package cz.ixlatia.domain.model.chef

data class ChefRecipeDirections(
    val name: String,
    val steps: List<ChefRecipeDirectionStep>
)

/*
 * Names one filter with ChefRecipeAttribute options and a nullable selected value that is not
 * checked against those options.
 */
package cz.ixlatia.domain.model.chef

data class ChefFilter(
    val name: String,
    val options: List<ChefRecipeAttribute>,
    val selectedValue: ChefRecipeAttribute?
)

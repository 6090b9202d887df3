/*
 * Keeps selected and recommended recipe attributes in two separate lists.
 */
package cz.ixlatia.domain.model.chef

data class ChefRecommendedAttributesWrapper(
    val selected: List<ChefRecipeAttribute>,
    val recommended: List<ChefRecipeAttribute>
)

/*
 * Pairs a tag's slug with its label as one immutable value.
 */
package cz.ixlatia.domain.model.chef

data class ChefRecipeTag(
    val slug: String,
    val label: String,
)

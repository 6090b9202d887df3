/*
 * Holds a recipe source's name, image, annotation and url as strings.
 */
package cz.ixlatia.domain.model.chef

data class ChefRecipeSource(
    val name: String,
    val image: String,
    val annotation: String,
    val url: String,
)

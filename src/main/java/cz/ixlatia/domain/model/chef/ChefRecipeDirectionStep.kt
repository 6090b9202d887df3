/*
 * Describes one numbered direction step, with a nullable name and image strings.
 */
package cz.ixlatia.domain.model.chef

data class ChefRecipeDirectionStep(
    val stepNumber: Int,
    val name: String?,
    val content: String,
    val images: List<String>
)

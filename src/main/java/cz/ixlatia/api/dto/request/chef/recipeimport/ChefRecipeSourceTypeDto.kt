/*
 * Enumerates the four source types that a recipe save source can declare.
 */
package cz.ixlatia.api.dto.request.chef.recipeimport

enum class ChefRecipeSourceTypeDto {
    URL,
    IMAGE,
    CUSTOM,
    UNKNOWN,
}

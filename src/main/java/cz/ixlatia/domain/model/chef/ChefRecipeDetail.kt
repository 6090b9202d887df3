/*
 * Gathers one recipe's full data in a single value: source, servings (kept as text, not a number),
 * tips, grouped directions and ingredients, an ingredient summary, availability and favorite
 * flags, new and bestseller flags, tags and type.
 */
package cz.ixlatia.domain.model.chef

data class ChefRecipeDetail(
    val id: Long,
    val name: String,
    val image: String,
    val source: ChefRecipeSource,
    val servings: String,
    val tips: List<String>,
    val directions: List<ChefRecipeDirections>,
    val ingredientsGroup: List<ChefRecipeIngredientGroup>,
    val ingredientSummary: List<ChefIngredientSummary>,
    val hasAllIngredientsAvailable: Boolean,
    val isFavorite: Boolean,
    val isNew: Boolean,
    val isBestSeller: Boolean,
    val tags: List<ChefRecipeTag>,
    val type: ChefRecipeType
)

/*
 * Flattens a recipe detail into the ordered row list for a recipe screen, in this order: title,
 * source, tags, a placeholder, an optional servings heading, the ingredient summary, numbered
 * direction steps, an optional empty-steps row, one gallery of all step images, and one ingredient
 * carousel per ingredient. Each carousel row takes its saved scroll state and its product ids from
 * the caller's maps, keyed by ingredient id.
 */
package cz.ixlatia.chef.vm

import android.os.Parcelable
import app.chef.recipe.ChefListItem
import cz.ixlatia.domain.model.chef.ChefRecipeDetail
import cz.ixlatia.domain.model.chef.ChefRecipeDirectionStep
import cz.ixlatia.domain.model.chef.ChefRecipeType

object RecipeDetailItemsBuilder {
    @JvmStatic
    fun buildDetailItems(
        recipeDetail: ChefRecipeDetail,
        productIds: Map<Long, List<Long>>,
        ingredientCarouselStates: HashMap<Long, Parcelable?>
    ): ArrayList<ChefListItem> {

        val detailItems = arrayListOf<ChefListItem>()
        detailItems.add(ChefListItem.Title(recipeDetail.name))
        detailItems.add(
            ChefListItem.Source(
                recipeDetail.source.name,
                recipeDetail.source.image,
                recipeDetail.type,
                recipeDetail.source.url
            )
        )
        detailItems.add(ChefListItem.Tags(recipeDetail.isNew))
        detailItems.add(ChefListItem.Placeholder)

        // servings heading is shown only for system recipes
        if (recipeDetail.type == ChefRecipeType.SYSTEM) {
            detailItems.add(ChefListItem.Heading(recipeDetail.servings.lowercase()))
        }

        recipeDetail.ingredientSummary.forEach { group ->
            detailItems.add(ChefListItem.IngredientsSummaryTitle(group.name))
            group.ingredients.forEach { ingredient ->
                detailItems.add(ChefListItem.IngredientsSummaryItem(ingredient))
            }
        }

        val recipeImages = arrayListOf<String>()
        // Directions without steps get no heading, and step numbers restart at 1 in each
        // direction, so a direction with three steps yields Step 1, 2 and 3.
        recipeDetail.directions.forEach { direction ->
            if (direction.steps.isNotEmpty()) {
                detailItems.add(ChefListItem.Heading(direction.name))
                direction.steps.forEachIndexed { index, directionStep ->
                    detailItems.add(ChefListItem.Step(index + 1, directionStep.content))
                    // Images from all steps are collected in order and shown together in a single
                    // Images row further down.
                    recipeImages.addAll(directionStep.images)
                }
            }
        }

        val recipeDirectionSteps = arrayListOf<ChefRecipeDirectionStep>()
        recipeDetail.directions.forEach { direction ->
            recipeDirectionSteps.addAll(direction.steps)
        }
        // The empty-steps row appears only for imported recipes with no steps in any direction,
        // and it receives the source url; a system recipe without steps gets no such row.
        if (recipeDirectionSteps.isEmpty()) {
            if (recipeDetail.type == ChefRecipeType.IMPORTED) {
                detailItems.add(ChefListItem.EmptySteps(recipeDetail.source.url))
            }
        }

        if (recipeImages.isNotEmpty()) {
            detailItems.add(ChefListItem.Images(recipeImages))
        }

        recipeDetail.ingredientsGroup.forEach { group ->
            detailItems.add(ChefListItem.Heading(group.name))
            group.ingredients.forEach { ingredient ->
                detailItems.add(
                    ChefListItem.IngredientsCarousel(
                        ingredient.ingredientName,
                        ingredient.name,
                        ingredient.ingredientId,
                        ingredientCarouselStates[ingredient.ingredientId],
                        productIds[ingredient.ingredientId]
                            ?.let { ids ->
                                if (ids.isNotEmpty()) {
                                    // Product ids decide the carousel state: a non-empty list
                                    // gives HaveIds, an empty list gives Empty, and a missing key
                                    // gives Loading, so with no entry yet for ingredient 7 its
                                    // carousel shows Loading.
                                    ChefListItem.IngredientsCarousel.CarouselState.HaveIds(ids)
                                } else {
                                    ChefListItem.IngredientsCarousel.CarouselState.Empty
                                }
                            }
                            ?: ChefListItem.IngredientsCarousel.CarouselState.Loading
                    )
                )
            }
        }

        return detailItems
    }
}

package cz.ixlatia.api.dto.response.chef.recipe

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import cz.ixlatia.api.dto.response.chef.ChefRecipeTypeDto

/**
 * A recipe's detail page: everything but id and type may be absent.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ChefRecipeDetailDataDto(
    @param:JsonProperty("id") val id: Long,
    @param:JsonProperty("name") val name: String?,
    @param:JsonProperty("image") val image: ChefRecipeImageDto?,
    @param:JsonProperty("source") val source: ChefRecipeSourceDto?,
    @param:JsonProperty("servings") val servings: List<ChefRecipeServingDto>?,
    @param:JsonProperty("tips") val tips: List<ChefRecipeTipDto>?,
    @param:JsonProperty("directions") val directions: List<ChefRecipeDirectionDto>?,
    @param:JsonProperty("ingredients") val ingredients: List<ChefRecipeIngredientDto>?,
    @param:JsonProperty("ingredientsSummary") val ingredientsSummary: List<ChefRecipeIngredientsSummaryDto>?,
    @param:JsonProperty("hasAllIngredientsAvailable") val hasAllIngredientsAvailable: Boolean?,
    @param:JsonProperty("isFavorite") val favorite: Boolean?,
    @param:JsonProperty("isNew") val isNew: Boolean?,
    @param:JsonProperty("isBestSeller") val isBestSeller: Boolean?,
    @param:JsonProperty("tags") val tags: List<ChefRecipeTagDto>?,
    @param:JsonProperty("type") val type: ChefRecipeTypeDto,
)

/*
 * Describes one ingredient entry inside a group, with its id, names, category, image and link
 * strings, position and product count.
 */
package cz.ixlatia.api.dto.response.chef.recipe

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Jackson fills each property through its annotated constructor parameter, so the object is built
 * in a single constructor call.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ChefRecipeIngredientItemDto(
    @param:JsonProperty("categoryName") val categoryName: String?,
    @param:JsonProperty("imgPath") val imgPath: String?,
    @param:JsonProperty("ingredientId") val ingredientId: Long?,
    @param:JsonProperty("ingredientName") val ingredientName: String?,
    @param:JsonProperty("link") val link: String?,
    @param:JsonProperty("name") val name: String?,
    @param:JsonProperty("position") val position: Int?,
    @param:JsonProperty("productsCount") val productsCount: Int?,
)

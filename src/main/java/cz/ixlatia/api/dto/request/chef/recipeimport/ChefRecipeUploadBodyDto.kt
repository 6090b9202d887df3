/*
 * Top-level JSON body for uploading a recipe, with its name, servings, ingredient and step lists,
 * a source description and two optional image fields, one holding Base64 text and one holding a
 * URL.
 */
package cz.ixlatia.api.dto.request.chef.recipeimport

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown properties are ignored when the body is read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ChefRecipeUploadBodyDto(
    @JsonProperty("imageBase64") val imageBase64: String? = null,
    @JsonProperty("imageUrl") val imageUrl: String? = null,
    @JsonProperty("ingredients") val ingredients: List<ChefRecipeSaveIngredientDto>,
    @JsonProperty("name") val name: String,
    @JsonProperty("servings") val servings: Int,
    @JsonProperty("source") val source: ChefRecipeSaveSourceDto,
    @JsonProperty("steps") val steps: List<ChefRecipeSaveStepDto>,
)

/*
 * Jackson-mapped ingredient record that forms a tree, since each entry may carry a nested list of
 * further ingredients; the JSON "link" key fills url.
 */
package cz.ixlatia.api.dto.response.product

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class IngredientDto(
    @JsonProperty("type") val type: IngredientTypeDto,
    @JsonProperty("title") val title: String,
    @JsonProperty("code") val code: String?,
    @JsonProperty("value") val value: IngredientValueDto?,
    @JsonProperty("link") val url: String?,
    @JsonProperty("ingredients") val ingredients: List<IngredientDto>?,
)

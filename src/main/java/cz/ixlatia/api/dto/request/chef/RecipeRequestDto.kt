/*
 * Jackson request body that holds integer limit and offset values and a list of slugs.
 */
package cz.ixlatia.api.dto.request.chef

import com.fasterxml.jackson.annotation.JsonProperty

data class RecipeRequestDto(
    @JsonProperty("limit")
    val limit: Int,
    @JsonProperty("offset")
    val offset: Int,
    @JsonProperty("slugs")
    val slugs: List<String>
)

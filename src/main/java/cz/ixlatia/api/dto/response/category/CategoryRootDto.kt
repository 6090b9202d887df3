/*
 * Minimal category reference holding a type and an optional id; unknown JSON fields are ignored.
 */
package cz.ixlatia.api.dto.response.category

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class CategoryRootDto(
    @JsonProperty("id") val id: Long?,
    @JsonProperty("type") val type: String
)

/*
 * Holds one product category read from JSON, with a non-nullable integer id and optional names and
 * level.
 */
package cz.ixlatia.api.dto.response.onlineproduct

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are ignored instead of failing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ProductCategoryDto(
    @JsonProperty("id")
    val id: Int,
    @JsonProperty("name")
    val name: String?,
    @JsonProperty("nameLong")
    val nameLong: String?,
    @JsonProperty("level")
    val level: Int?
)

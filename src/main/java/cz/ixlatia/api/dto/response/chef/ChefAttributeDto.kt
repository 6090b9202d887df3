/*
 * Describes one chef attribute entry with its slug, optional link, name, hit count and selection
 * flag, mapped from JSON by Jackson.
 */
package cz.ixlatia.api.dto.response.chef

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Only slug is declared non-null; unknown JSON keys are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ChefAttributeDto(
    @JsonProperty("link")
    val link: String?,
    @JsonProperty("name")
    val name: String?,
    @JsonProperty("totalHits")
    val totalHits: Int?,
    @JsonProperty("slug")
    val slug: String,
    @JsonProperty("isSelected")
    val isSelected: Boolean?,
)

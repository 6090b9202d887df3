/*
 * Groups complaint items under one section type read from JSON.
 */
package cz.ixlatia.api.dto.response.complaint

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class SectionDto (
	@JsonProperty(value = "items") val items: List<SectionItemDto>? = emptyList(),
	@JsonProperty(value = "type") val type: SectionTypeDto?
)

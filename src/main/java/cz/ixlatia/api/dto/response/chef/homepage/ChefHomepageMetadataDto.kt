/*
 * Homepage metadata: promoted attributes of the shared ChefAttributeDto type and a section count,
 * both nullable, with unknown keys ignored.
 */
package cz.ixlatia.api.dto.response.chef.homepage

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import cz.ixlatia.api.dto.response.chef.ChefAttributeDto

@JsonIgnoreProperties(ignoreUnknown = true)
data class ChefHomepageMetadataDto(
    @JsonProperty("promotedAttributes") val promotedAttributes: List<ChefAttributeDto>?,
    @JsonProperty("sectionsCount") val sectionsCount: Int?,
)

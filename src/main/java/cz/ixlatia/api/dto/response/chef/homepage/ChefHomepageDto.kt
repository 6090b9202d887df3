/*
 * Top-level homepage response: polymorphic sections, each resolved to a concrete class by its
 * sectionType value, plus optional metadata.
 */
package cz.ixlatia.api.dto.response.chef.homepage

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ChefHomepageDto(
    @JsonProperty("sections") val sections: List<ChefHomepageSectionDto>?,
    @JsonProperty("metadata") val metadata: ChefHomepageMetadataDto?,
)

/*
 * Jackson-mapped root of a favorite structure, holding its component entries in the order of the
 * JSON array and ignoring unknown top-level fields.
 */
package cz.ixlatia.api.dto.response.favorite

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class FavoriteStructureDto(
    @JsonProperty("components") val components: List<FavoriteStructureComponentDto>
)

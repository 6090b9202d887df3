/*
 * Jackson-mapped layout of a favorite-structure component: the layoutType key fills type, and size
 * is nullable, so it may be absent.
 */
package cz.ixlatia.api.dto.response.favorite

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class FavoriteStructureComponentLayoutDto(
    @JsonProperty("layoutType") val type: FavoriteStructureComponentLayoutTypeDto,
    @JsonProperty("size") val size: Int?
)

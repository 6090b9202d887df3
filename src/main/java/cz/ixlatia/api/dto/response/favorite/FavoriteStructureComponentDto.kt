/*
 * Jackson-mapped entry of a favorite structure, pairing a component type with an optional subtype,
 * layout and id.
 */
package cz.ixlatia.api.dto.response.favorite

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import cz.ixlatia.api.dto.response.component.ComponentSubtypeDto
import cz.ixlatia.api.dto.response.component.ComponentTypeDto

/**
 * The JSON key componentType fills the Kotlin property type, and subtype, layout and id are
 * nullable, so an entry can arrive with only its type.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class FavoriteStructureComponentDto(
    @JsonProperty("componentType") val type: ComponentTypeDto,
    @JsonProperty("subtype") val subtype: ComponentSubtypeDto?,
    @JsonProperty("layout") val layout: FavoriteStructureComponentLayoutDto?,
    @JsonProperty("id") val id: Long?
)

/*
 * Describes a button structure item with a title, a subtitle and a link.
 */
package cz.ixlatia.api.dto.response.premium

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The JSON "type" key fills typeDto for PremiumStructureItemDto, and link is the only non-nullable
 * field besides it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class PremiumButtonDto(
    @JsonProperty("type")
    override val typeDto: PremiumStructureTypeDto,
    @JsonProperty("title")
    val title: String?,
    @JsonProperty("subtitle")
    val subtitle: String?,
    @JsonProperty("link")
    val link: String,
) : PremiumStructureItemDto(typeDto)

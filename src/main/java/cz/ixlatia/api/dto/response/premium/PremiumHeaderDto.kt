/*
 * Holds a deserialized premium structure entry with optional title and subtitle plus background
 * and icon URLs, passing its type up to PremiumStructureItemDto.
 */
package cz.ixlatia.api.dto.response.premium

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * JSON fields beyond these five are skipped rather than rejected.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public data class PremiumHeaderDto(
    @param:JsonProperty("type") override val typeDto: PremiumStructureTypeDto,
    @param:JsonProperty("title") public val title: String?,
    @param:JsonProperty("subtitle") public val subtitle: String?,
    @param:JsonProperty("backgroundUrl") public val backgroundUrl: String,
    @param:JsonProperty("iconUrl") public val iconUrl: String,
) : PremiumStructureItemDto(typeDto = typeDto)

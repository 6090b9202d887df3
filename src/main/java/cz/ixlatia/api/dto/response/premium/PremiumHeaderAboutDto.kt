/*
 * Holds a deserialized premium structure entry with title texts, a background image URL, a started
 * flag and before/after title strings, passing its type up to PremiumStructureItemDto.
 */
package cz.ixlatia.api.dto.response.premium

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * JSON fields beyond these seven are skipped instead of failing deserialization; only title and
 * subtitle are nullable.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public data class PremiumHeaderAboutDto(
    @param:JsonProperty("type") override val typeDto: PremiumStructureTypeDto,
    @param:JsonProperty("title") public val title: String?,
    @param:JsonProperty("subtitle") public val subtitle: String?,
    @param:JsonProperty("backgroundUrl") public val backgroundUrl: String,
    @param:JsonProperty("started") public val started: Boolean,
    @param:JsonProperty("beforeTitle") public val beforeTitle: String,
    @param:JsonProperty("afterTitle") public val afterTitle: String,
) : PremiumStructureItemDto(typeDto = typeDto)

/*
 * Describes a structure item listing advantages, with a title, a subtitle and a version.
 */
package cz.ixlatia.api.dto.response.premium

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The JSON "type" key fills typeDto, which overrides the parent's member and is also passed to the
 * PremiumStructureItemDto constructor, while version and advantages are non-nullable.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class PremiumBenefits2Dto(
    @JsonProperty("type")
    override val typeDto: PremiumStructureTypeDto,
    @JsonProperty("title")
    val title: String?,
    @JsonProperty("version")
    val version: AdvantageTypeDto,
    @JsonProperty("subtitle")
    val subtitle: String?,
    @JsonProperty("advantages")
    val advantages: List<PremiumAdvantageDto>,
) : PremiumStructureItemDto(typeDto)

/*
 * Describes an order's packaging section read from JSON: its valid and enabled flags, a summary,
 * the chosen packaging type, the packaging options on offer and an optional announcement.
 */
package cz.ixlatia.api.dto.response.order

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonRootName

import cz.ixlatia.api.dto.response.announcement.AnnouncementDto

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonRootName("packaging")
data class PackagingSectionDto(
    @JsonProperty("valid") override val valid: Boolean = false,
    @JsonProperty("enabled") override val enabled: Boolean = false,
    @JsonProperty("summary") val summary: String?,
    @JsonProperty("selectedPackaging") val selectedPackagingDto: PackagingTypeDto?,
    @JsonProperty("availablePackaging") val availableTypes: List<AvailablePackagingDto>?,
    @JsonProperty("announcement") val announcement: AnnouncementDto?
): Section

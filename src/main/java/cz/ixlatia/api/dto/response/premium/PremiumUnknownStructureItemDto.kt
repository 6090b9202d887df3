/*
 * A single shared PremiumStructureItemDto instance tagged with the UNKNOWN structure type.
 */
package cz.ixlatia.api.dto.response.premium

object PremiumUnknownStructureItemDto : PremiumStructureItemDto(
    PremiumStructureTypeDto.UNKNOWN
)

/*
 * Describes one claimed item as read from JSON, with its reasons nested as ComplaintReasonDto
 * entries.
 */
package cz.ixlatia.api.dto.response.complaint

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import cz.ixlatia.api.dto.response.PriceDto

@JsonIgnoreProperties(ignoreUnknown = true)
data class ComplaintItemDto(
    @JsonProperty(value = "name") val name: String?,
    @JsonProperty(value = "warrantyClaimItemId") val warrantyClaimItemId: Long,
    @JsonProperty(value = "cdnUrl") val cdnUrl: String?,
    @JsonProperty(value = "totalClaimPrice") val price: PriceDto?,
    @JsonProperty(value = "claimedPieces") val claimedPieces: Int?,
    @JsonProperty(value = "reasons") val reasons: List<ComplaintReasonDto>?
)

/*
 * Models a destination-check response: a status, then the checked destination and the products
 * that conflict with it.
 */
package cz.ixlatia.api.dto.response.destinations

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import cz.ixlatia.api.dto.StatusDto
import cz.ixlatia.api.dto.response.StatusResponseDto
import cz.ixlatia.api.dto.response.cart.ConflictTypeDto

@JsonIgnoreProperties(ignoreUnknown = true)
data class DestinationCheckDto(
    @JsonProperty("status") override val status: StatusDto?,
    @JsonProperty("data") val data: Data
): StatusResponseDto {

    /**
     * The conflicts list is not nullable, so the JSON must supply it, even if it is empty.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Data(
        @JsonProperty("destination")
        val destination: DestinationDto,
        @JsonProperty("conflicts")
        val conflicts: List<ConflictDto>
    )

    /**
     * One conflicting product, whose productId key becomes id, with its conflict type and detail.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class ConflictDto(
        @JsonProperty("productId")
        val id: Long,
        @JsonProperty("name")
        val name: String,
        @JsonProperty("imageUrl")
        val imageUrl: String?,
        @JsonProperty("type")
        val type: ConflictTypeDto,
        @JsonProperty("conflict")
        val conflict: DetailDto
    )

    /**
     * Severity is taken as a plain integer, and this class gives it no fixed range.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class DetailDto(
        @JsonProperty("message")
        val message: String,
        @JsonProperty("severity")
        val severity: Int
    )
}

package cz.ixlatia.api.dto.request.complaint

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Data structure for complaint items
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class SubmitComplaintItemDto(

    @JsonProperty("claimedPieces")
    val claimedPieces: Int = 0,

    @JsonProperty("inventoryId")
    val inventoryId: Long

)

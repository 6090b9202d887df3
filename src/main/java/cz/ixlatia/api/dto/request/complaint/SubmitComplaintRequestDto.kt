package cz.ixlatia.api.dto.request.complaint

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Main request DTO for submitting complaint
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class SubmitComplaintRequestDto(

    @JsonProperty("gaveUpCredits")
    val gaveUpCredits: Boolean = false,

    @JsonProperty("items")
    val items: List<SubmitComplaintItemDto>,

    @JsonProperty("orderId")
    val orderId: Long
)

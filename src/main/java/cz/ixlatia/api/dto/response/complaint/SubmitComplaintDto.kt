/*
 * Holds the id the server returns for a submitted warranty claim.
 */
package cz.ixlatia.api.dto.response.complaint

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class SubmitComplaintDto(
    @param:JsonProperty("warrantyClaimId")
    val warrantyClaimId: Long,
)

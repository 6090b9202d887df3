package cz.ixlatia.api.dto.request.complaint

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import cz.ixlatia.api.dto.request.ApiRequest

/**
 * Request DTO for patching complaint reason as "other" with commentary
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class PatchOtherReasonRequestDto(
    @JsonProperty("commentary")
    val commentary: String,

    @JsonProperty("warrantyClaimItemId")
    val warrantyClaimItemId: Long

) : ApiRequest

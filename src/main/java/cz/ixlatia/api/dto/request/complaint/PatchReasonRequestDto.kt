package cz.ixlatia.api.dto.request.complaint

import com.fasterxml.jackson.annotation.JsonProperty
import cz.ixlatia.api.dto.request.ApiRequest

/**
 * Request DTO for patching complaint reason by key
 */
data class PatchReasonRequestDto(
    @JsonProperty("key")
    val key: String,

    @JsonProperty("warrantyClaimItemId")
    val warrantyClaimItemId: Long

) : ApiRequest

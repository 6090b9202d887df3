/*
 * Wraps an arbitrary JSON tree found at additionalDetails.adyenDetails as an ApiRequest, so the
 * nested content passes through with no fixed schema.
 */
package cz.ixlatia.api.dto.request.order

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.JsonNode

import cz.ixlatia.api.dto.request.ApiRequest

@JsonIgnoreProperties(ignoreUnknown = true)
data class SubmitOrderAdditionalRequestDto(
    @JsonProperty("additionalDetails")
    val details: DetailsDto
) : ApiRequest {

    /**
     * The inner type maps only the adyenDetails key, and any sibling keys are dropped.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class DetailsDto(
        @JsonProperty("adyenDetails")
        val node: JsonNode
    )
}

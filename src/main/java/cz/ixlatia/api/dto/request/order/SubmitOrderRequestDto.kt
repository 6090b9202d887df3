/*
 * Request body for submitting an order, holding a credit flag, agreement sections keyed by string
 * and an optional raw JSON payload.
 */
package cz.ixlatia.api.dto.request.order

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.JsonNode

import cz.ixlatia.api.dto.request.ApiRequest
import cz.ixlatia.api.dto.response.order.AgreementSectionDto

/**
 * adyenPayload defaults to null when it is absent, so only useCredits and agreements need to be
 * present. The response-side AgreementSectionDto is reused here as input.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class SubmitOrderRequestDto(
    @JsonProperty("useCredits")
    val useCredits: Boolean,
    @JsonProperty("agreements")
    val agreementSections: Map<String, AgreementSectionDto>,
    @JsonProperty("adyenPayload")
    val adyenNode: JsonNode? = null
) : ApiRequest

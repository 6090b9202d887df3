/*
 * Wraps the Adyen payload sent to confirm an order payment. The JSON key is adyenPayload, but the
 * Kotlin property is adyenNode, and it stays null when absent.
 */
package cz.ixlatia.api.dto.request.order

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.JsonNode
import cz.ixlatia.api.dto.request.ApiRequest

@JsonIgnoreProperties(ignoreUnknown = true)
data class ConfirmAdyenRequestDto(
    @JsonProperty("adyenPayload")
    val adyenNode: JsonNode? = null,
) : ApiRequest

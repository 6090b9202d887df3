/*
 * Carries the id of a stored payment method and a return URL as an ApiRequest body.
 */
package cz.ixlatia.api.dto.request.order

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import cz.ixlatia.api.dto.request.ApiRequest

/**
 * Unknown JSON keys are ignored rather than rejected.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class StoredPaymentRequestDto(
    @JsonProperty("storedPaymentMethodId")
    val storedPaymentMethodId: String,
    @JsonProperty("returnUrl")
    val returnUrl: String
) : ApiRequest

/*
 * Sends a transaction id to confirm a payment, typed as a ConfirmPaymentRequest.
 */
package cz.ixlatia.api.dto.request.order

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * NON_NULL drops a null transactionId from serialized output, giving {} instead of
 * {"transactionId":null}.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class WelvavioConfirmPaymentRequestDto(
    @JsonProperty("transactionId")
    val transactionId: String?
) : ConfirmPaymentRequest

/*
 * Pairs a success flag, false by default, with nullable payment details, ignoring unknown JSON
 * fields.
 */
package cz.ixlatia.api.dto.response.order

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class RedirectDataDto (
    @JsonProperty("successful") val successful: Boolean = false,
    @JsonProperty("paymentData") val paymentData: RedirectPaymentDataDto?
)

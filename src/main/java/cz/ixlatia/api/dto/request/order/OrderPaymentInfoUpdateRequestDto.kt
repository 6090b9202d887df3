/*
 * Holds payment settings read from JSON. selectedPaymentMethod maps to paymentType, the only
 * argument with no default; the three flags fall back to false. It is a plain class, so it has no
 * generated equals or toString.
 */
package cz.ixlatia.api.dto.request.order

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import cz.ixlatia.api.dto.request.ApiRequest
import cz.ixlatia.api.dto.response.order.PaymentTypeDto

@JsonIgnoreProperties(ignoreUnknown = true)
class OrderPaymentInfoUpdateRequestDto(
    @JsonProperty("selectedPaymentMethod")
    val paymentType: PaymentTypeDto,
    @JsonProperty("useRememberedCard")
    val useRememberedCard: Boolean = false,
    @JsonProperty("rememberCard")
    val rememberCard: Boolean = false,
    @JsonProperty("printDeliveryNote")
    val printDeliveryNote: Boolean = false
) : ApiRequest

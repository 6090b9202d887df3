/*
 * Holds an online-voucher payment request. The JSON key onlineVoucherId binds to the voucherId
 * property. Unlike the meal-voucher requests, amount here is a whole number. adyenPayload stays
 * null when absent.
 */
package cz.ixlatia.api.dto.request.onlineVouchers

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.JsonNode

@JsonIgnoreProperties(ignoreUnknown = true)
data class OnlineVoucherPayRequestDto(
    @JsonProperty("rememberCard")
    val rememberCard: Boolean,
    @JsonProperty("onlineVoucherId")
    val voucherId: Long,
    @JsonProperty("amount")
    val amount: Int,
    @JsonProperty("adyenPayload")
    val adyenPayload: JsonNode? = null,
)

/*
 * Request body with a required code and an optional gift type, whose JSON key is giftType.
 */
package cz.ixlatia.api.dto.request.voucher

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class VoucherRequestDto(
    @JsonProperty("code") val code: String,
    @JsonProperty("giftType") val voucherGiftType: String?
)

/*
 * Carries a savings amount from API JSON as integer full, whole and fraction values plus a
 * currency string.
 */
package cz.ixlatia.api.dto.response.onlineVouchers

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class OnlineVoucherSavingsDto(
    @JsonProperty("full") val full: Int,
    @JsonProperty("whole") val whole: Int,
    @JsonProperty("fraction") val fraction: Int,
    @JsonProperty("currency") val currency: String,
)

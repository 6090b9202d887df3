/*
 * Wraps a single integer amount read from the "full" JSON key.
 */
package cz.ixlatia.api.dto.response.onlineVouchers

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class OnlineVoucherPriceDto(
    @JsonProperty("full") val full: Int,
)

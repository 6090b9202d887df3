/*
 * Groups voucher benefits into primary and secondary lists of OnlineVoucherBenefitDto; either list
 * may be null, which differs from being empty.
 */
package cz.ixlatia.api.dto.response.onlineVouchers

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class OnlineVoucherBenefitsDto(
    @JsonProperty("primary") val primary: List<OnlineVoucherBenefitDto>?,
    @JsonProperty("secondary") val secondary: List<OnlineVoucherBenefitDto>?,
)

/*
 * Carries one voucher benefit from API JSON; every field is nullable, so a JSON null is accepted
 * for any of them.
 */
package cz.ixlatia.api.dto.response.onlineVouchers

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class OnlineVoucherBenefitDto(
    @JsonProperty("title") val title: String?,
    @JsonProperty("icon") val icon: String?,
    @JsonProperty("content") val content: String?,
)

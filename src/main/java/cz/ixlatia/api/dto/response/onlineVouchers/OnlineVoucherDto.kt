/*
 * Carries one online voucher from API JSON; price and savings both use the shared PriceDto from
 * the parent response package.
 */
package cz.ixlatia.api.dto.response.onlineVouchers

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import cz.ixlatia.api.dto.response.PriceDto

/**
 * All properties are nullable, so callers must null-check even id and enabled.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class OnlineVoucherDto(
    @JsonProperty("id") val id: Long?,
    @JsonProperty("type") val type: String?,
    @JsonProperty("enabled") val enabled: Boolean?,
    @JsonProperty("title") val title: String?,
    @JsonProperty("price") val price: PriceDto?,
    @JsonProperty("savings") val savings: PriceDto?,
    @JsonProperty("actionLabel") val actionLabel: String?,
)

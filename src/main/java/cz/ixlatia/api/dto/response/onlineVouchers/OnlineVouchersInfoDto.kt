package cz.ixlatia.api.dto.response.onlineVouchers

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The gift-voucher offer ("data" of online-voucher/{type}): the fields of OnlineVouchersInfo, each
 * possibly missing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class OnlineVouchersInfoDto(
    @JsonProperty("title") val title: String?,
    @JsonProperty("imageUrl") val imageUrl: String?,
    @JsonProperty("deliveryInfo") val deliveryInfo: String?,
    @JsonProperty("disclaimer") val disclaimer: String?,
    @JsonProperty("vouchers") val vouchers: List<OnlineVoucherDto>?,
    @JsonProperty("benefits") val benefits: OnlineVoucherBenefitsDto?,
    @JsonProperty("maxVoucherAmountPerOrder") val maxVoucherAmountPerOrder: Int?,
    @JsonProperty("announcement") val announcement: String?
)

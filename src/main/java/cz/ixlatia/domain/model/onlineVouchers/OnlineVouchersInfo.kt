/*
 * Bundles voucher offer text, vouchers, benefits and a per-order amount cap; every field defaults
 * to empty or zero.
 */
package cz.ixlatia.domain.model.onlineVouchers

data class OnlineVouchersInfo(
    val title: String = "",
    val imageUrl: String = "",
    val deliveryInfo: String = "",
    val disclaimer: String = "",
    val vouchers: List<OnlineVoucher> = emptyList(),
    val benefits: VoucherBenefits = VoucherBenefits(),
    val maxVoucherAmountPerOrder: Int = 0,
    val announcement: String = "",
)

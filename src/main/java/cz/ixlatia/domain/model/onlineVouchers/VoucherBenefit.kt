/*
 * One benefit entry; title, icon and content are nullable without defaults.
 */
package cz.ixlatia.domain.model.onlineVouchers

data class VoucherBenefit(
    val title: String?,
    val icon: String?,
    val content: String?
)

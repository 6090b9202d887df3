/*
 * Built without arguments, it is disabled and has a null path.
 */
package cz.ixlatia.domain.model.onlineVouchers

data class OnlineVoucherPremiumConfig(
    val enabled: Boolean = false,
    val path: String? = null,
)

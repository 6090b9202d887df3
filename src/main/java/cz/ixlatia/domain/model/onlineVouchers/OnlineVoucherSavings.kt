/*
 * Holds a savings amount as three integer fields plus a currency string.
 */
package cz.ixlatia.domain.model.onlineVouchers

data class OnlineVoucherSavings(
    val full: Int,
    val whole: Int,
    val fraction: Int,
    val currency: String
)

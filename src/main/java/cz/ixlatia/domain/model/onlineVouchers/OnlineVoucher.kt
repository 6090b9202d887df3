/*
 * Immutable voucher offer; price and savings both reuse the shared Price model.
 */
package cz.ixlatia.domain.model.onlineVouchers

import cz.ixlatia.domain.model.Price

data class OnlineVoucher(
    val id: Long,
    val type: String,
    val isEnabled: Boolean,
    val title: String,
    val price: Price,
    val savings: Price,
    val actionLabel: String
)

package uimodel

import app.list.ListIdentifiable
import cz.ixlatia.domain.model.Price

/**
 * What the vouchers screen shows: its rows, the total to pay for the chosen voucher and count, and
 * the screen's title.
 */
data class OnlineVouchersUiModel(
    val onlineVouchersItems: List<ListIdentifiable>,
    val grandTotal: Price,
    val ctaText: String,
) {
    val items: List<ListIdentifiable> get() = onlineVouchersItems
    val price: Price get() = grandTotal
    val title: String get() = ctaText
}

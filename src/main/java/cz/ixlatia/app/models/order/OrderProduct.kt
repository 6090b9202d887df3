/*
 * Describes one product line within an order; a count of -1 and an empty name or unit are
 * defaults, and isCompensated has no default, so every caller must pass it.
 */
package cz.ixlatia.app.models.order

import cz.ixlatia.app.user.cart.PriceComposition

data class OrderProduct(
	val id: Long,
	val name: String = "",
	val count: Int = -1,

	val images: List<String> = emptyList(),
	val priceComposition: PriceComposition = PriceComposition(),
	val unit: String = "",
	val isCompensated: Boolean,
	val compensation: OrderCompensation? = null,
	val complaintMessage: String? = null,
) {
	companion object {
		const val PRICE_ITEM = "unit"
		const val PRICE_TOTAL = "total"
	}
}

/*
 * Holds the full detail of one order as an immutable data class that satisfies OrderBase. Its
 * defaults mark missing data: UNKNOWN or Unknown enums, an itemsCount of -1, null times and text,
 * and empty product, action and document lists.
 */
package cz.ixlatia.app.models.order

import cz.ixlatia.app.models.DeliveryType
import cz.ixlatia.app.user.cart.PriceComposition
import java.util.Date

data class OrderDetail(
	override val id: Long,
	val state: OrderState = OrderState.UNKNOWN,
	val deliveryType: DeliveryType = DeliveryType.Unknown,

	override val itemsCount: Int = -1,

	override val orderTime: Date? = null,
	override val deliverySlot: OrderTimeSlot? = null,
	val paymentType: OrderPaymentType = OrderPaymentType.UNKNOWN,

	val addressDisplay: String? = null,
	val deliveryNote: String? = null,

	override val priceComposition: PriceComposition = PriceComposition(),

	val products: List<OrderProduct> = emptyList(),
	val availableActions: List<Action> = emptyList(),
	val documents: List<OrderDocument> = emptyList(),
) : OrderBase {
	/**
	 * Plain string constants grouped under PRICE_ names, which this class never reads itself; note
	 * that PRICE_DISCOUNT holds creditsUsed and PRICE_PACKAGING holds reusableBagsDeposit.
	 */
	companion object {
		const val PRICE_TOTAL = "total"
		const val PRICE_GOODS = "goods"
		const val PRICE_FINES = "fines"
		const val PRICE_DELIVERY = "delivery"
		const val PRICE_DISCOUNT = "creditsUsed"
		const val PRICE_PACKAGING = "reusableBagsDeposit"
		const val PRICE_TIP = "courierTip"
	}
}

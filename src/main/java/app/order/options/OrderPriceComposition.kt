/*
 * Gathers an order's price parts, payment method and payment type, and derives two flags from
 * them.
 */
package app.order.options

import cart.totals.TotalPrice
import cz.ixlatia.app.models.OrderPaymentMethod
import cz.ixlatia.domain.model.Price
import cz.ixlatia.domain.model.order.PaymentType

data class OrderPriceComposition(
	val goodsPrice: Price?,
	val goodsTotalPrice: Price?,
	val deliveryPrice: Price?,
	val packagingPrice: Price?,
	val tipPrice: Price?,
	val finePrice: Price?,
	val depositPrice: Price?,
	val savings: Price?,
	val downPayment: Price?,
	val credits: Double,
	val totalPrice: TotalPrice,
	val paymentMethod: OrderPaymentMethod?,
	val semicaliber: Boolean,
	val approxMessage: String?,
	val paymentType: PaymentType
) {
	/**
	 * True only for a strictly positive credit amount; zero gives false.
	 */
	val hasCredits = credits > 0
	/**
	 * Mirrors whether the total used credits, computed once at construction.
	 */
	val totalIsFinal = totalPrice.creditsUsed
}

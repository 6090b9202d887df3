/*
 * Describes one checkout payment option with its card, message and selection state, shown as a
 * list item.
 */
package app.order.options

import cz.ixlatia.app.user.cart.UserMessage
import cz.ixlatia.domain.model.ListItem
import cz.ixlatia.domain.model.order.PaymentType

data class Payment(
	@CheckoutPaymentType
	val uiType: Int,
	val type: PaymentType,
	val hasSavedCard: Boolean,
	val rememberCard: Boolean,
	val useRememberedCard: Boolean,
	val tooltip: String?,
	val disableReason: String?,
	val message: UserMessage?,
	val isSelected: Boolean,
	val badge: String?
) : ListItem {

	/**
	 * The id is the PaymentType ordinal, so options of the same type share an id.
	 */
	override val itemId: Long
		get() = type.ordinal.toLong()
}

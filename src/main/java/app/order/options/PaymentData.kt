/*
 * Collects the selectable payments, the chosen one, delivery-note printing flags, messages and an
 * optional badge.
 */
package app.order.options

import app.checkout.model.PaymentMethodBadge
import cz.ixlatia.app.user.cart.UserMessage

data class PaymentData(
	val allowedPayments: List<Payment>,
	val selectedPayment: Payment?,
	val printDeliveryNote: Boolean,
	val showPrintDeliveryNote: Boolean,
	val paymentMethodSectionMessage: UserMessage?,
	val paymentMessages: List<UserMessage>,
	val badge: PaymentMethodBadge?
)

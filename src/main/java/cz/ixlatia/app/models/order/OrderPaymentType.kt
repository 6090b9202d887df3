/*
 * Lists the payment methods an order can carry; OrderDetail defaults to UNKNOWN.
 */
package cz.ixlatia.app.models.order

enum class OrderPaymentType {
	CARD, CASH, CREDITS, VOUCHER, WELVAVIO, BILL, FREE, CARD_ON_PLACE, ON_ACCOUNT, AIRBANK, APPLE_PAY, DIRECT, UNKNOWN
}

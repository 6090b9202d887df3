/*
 * Sends the order id as text at INFO level, so orderId 1234 becomes the data string "1234".
 */
package cz.ixlatia.domain.model.tracking

class PaymentSuccessEvent(
    val orderId: Long
) : CheckoutEventData(
    level = KibanaLevel.INFO,
    event = KibanaEvent.PAYMENT_SUCCESS,
    data = orderId.toString()
)

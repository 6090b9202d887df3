/*
 * Marks a canceled payment at INFO level and sends an empty data string.
 */
package cz.ixlatia.domain.model.tracking

class PaymentCanceledEvent : CheckoutEventData(
    level = KibanaLevel.INFO,
    event = KibanaEvent.PAYMENT_CANCELED,
    data = ""
)

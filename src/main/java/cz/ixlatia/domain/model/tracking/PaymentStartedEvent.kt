/*
 * Marks a started payment at INFO level and sends an empty data string.
 */
package cz.ixlatia.domain.model.tracking

class PaymentStartedEvent : CheckoutEventData(
    level = KibanaLevel.INFO,
    event = KibanaEvent.PAYMENT_STARTED,
    data = ""
)

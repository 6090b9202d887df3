/*
 * Reports a one-click option message at INFO level under PAYMENT_ONE_CLICK.
 */
package cz.ixlatia.domain.model.tracking

class OneClickOptionEvent(
    message: String
) : CheckoutEventData(
    level = KibanaLevel.INFO,
    event = KibanaEvent.PAYMENT_ONE_CLICK,
    data = message
)

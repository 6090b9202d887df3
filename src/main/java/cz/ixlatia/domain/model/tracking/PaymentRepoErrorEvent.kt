/*
 * Reports a PAYMENT_REPO_ERROR message at ERROR level, which the server receives as payment_error.
 */
package cz.ixlatia.domain.model.tracking

class PaymentRepoErrorEvent(
    message: String
) : CheckoutEventData(
    level = KibanaLevel.ERROR,
    event = KibanaEvent.PAYMENT_REPO_ERROR,
    data = message
)

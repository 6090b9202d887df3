/*
 * Sends the order id as decimal text at INFO level, which the server receives as payment_success.
 */
package cz.ixlatia.domain.model.tracking

class PaymentRepoSuccessEvent(
    val orderId: Long
) : CheckoutEventData(
    level = KibanaLevel.INFO,
    event = KibanaEvent.PAYMENT_REPO_SUCCESS,
    data = orderId.toString()
)

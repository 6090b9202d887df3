/*
 * Reports an order review response message at INFO level under ORDER_REVIEW_RESPONSE.
 */
package cz.ixlatia.domain.model.tracking

class OrderReviewResponseEvent(
    message: String
) : CheckoutEventData(
    level = KibanaLevel.INFO,
    event = KibanaEvent.ORDER_REVIEW_RESPONSE,
    data = message
)

/*
 * Merges the last used payment method with the payment type selected in the order review into one
 * Resource that wraps both values.
 */
package cz.ixlatia.app.repositories

import app.checkout.model.LastPaymentMethod
import app.checkout.model.OrderReview
import app.checkout.model.PaymentMethodInfoWrapper
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.order.PaymentType

object LastPaymentMethodAndReviewCombiner : Function2<Resource<*>, Optional<OrderReview>, Resource<*>> {
    override fun invoke(
        lastPaymentMethod: Resource<*>,
        orderReview: Optional<OrderReview>
    ): Resource<*> {
        // The peeked value is cast to a nullable PaymentType, so a null result leads to the
        // Processing branch.
        val peekedType = orderReview.peek(PaymentTypeExtractor)
        val paymentType = peekedType as PaymentType?
        val data = lastPaymentMethod.data as LastPaymentMethod?
        return when {
            lastPaymentMethod is Resource.Success -> {
                // A Success that lacks either value is reported as Processing with no data.
                if (paymentType != null && data != null) {
                    Resource.Success(PaymentMethodInfoWrapper(data, paymentType))
                } else {
                    Resource.Processing<PaymentMethodInfoWrapper>(null)
                }
            }

            else -> {
                // Processing and Error inputs both become an Error built without arguments,
                // dropping the original details.
                Resource.Error<PaymentMethodInfoWrapper>()
            }
        }
    }
}

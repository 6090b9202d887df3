/*
 * Keeps the resource's state (success, processing, or error with its source, message and type) and
 * swaps its data: non-null data goes to the use case's payment data subject and is replaced by
 * Unit, while null data stays null.
 */
package cz.ixlatia.app.useCase

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.payment.GooglePayPaymentData

/**
 * Hands the payment data of a resource to the use case and maps the resource to one carrying [Unit].
 */
class GooglePayResultMapper(private val paymentUseCase: GooglePayPaymentUseCase) : (Resource<*>) -> Resource<*> {

    override operator fun invoke(resource: Resource<*>) : Resource<*> {
        return when (resource) {
            is Resource.Success -> Resource.Success(resource.data?.let {
                    // A payload that is not GooglePayPaymentData makes this cast throw; the
                    // subject gets one onNext per invocation, so mapping Processing(d) twice emits
                    // d twice.
                    paymentUseCase.paymentDataSubject.onNext(it as GooglePayPaymentData)
                    Unit
                }
            )

            is Resource.Processing<*> -> Resource.Processing(
                resource.data?.let { paymentUseCase.paymentDataSubject.onNext(it as GooglePayPaymentData); Unit }
            )

            is Resource.Error<*> -> Resource.Error(
                resource.source,
                resource.message,
                resource.data?.let { paymentUseCase.paymentDataSubject.onNext(it as GooglePayPaymentData); Unit },
                resource.type
            )
        }
    }
}

/*
 * Wraps a submit-order Resource in a SubmitResultCallable bound to the provider and passes that
 * callable to q_2, whose result is returned as an e_2 of PaymentState.
 */
package cz.ixlatia.app.payment

import cz.ixlatia.api.dto.response.order.SubmitOrderResponseDto
import cz.ixlatia.domain.common.Resource

class ResourceFlowMapper2(val provider: AdyenPaymentProvider) :
    (Resource<SubmitOrderResponseDto>) -> `is`.e_2<PaymentState> {

    override fun invoke(resultRes: Resource<SubmitOrderResponseDto>): `is`.e_2<PaymentState> {
        val callable = SubmitResultCallable(resultRes, provider)
        return io.reactivex.internal.operators.flowable.q_2(callable)
    }
}

package cz.ixlatia.app.payment

import cz.ixlatia.api.dto.response.order.SubmitOrderResponseDto
import cz.ixlatia.domain.common.Resource

/**
 * Builds one flow per resource. The mapping itself runs in SubmitResultCallable.call.
 */
class ResourceFlowMapper2(val provider: AdyenPaymentProvider) :
    (Resource<SubmitOrderResponseDto>) -> io.reactivex.Flowable<PaymentState> {

    override fun invoke(resultRes: Resource<SubmitOrderResponseDto>): io.reactivex.Flowable<PaymentState> {
        val callable = SubmitResultCallable(resultRes, provider)
        return io.reactivex.Flowable.fromCallable(callable)
    }
}

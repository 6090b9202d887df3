package cz.ixlatia.app.payment

import cz.ixlatia.domain.common.Resource
import io.reactivex.Flowable
import cz.ixlatia.api.dto.response.order.SubmitOrderResponseDto
import cz.ixlatia.app.data.OrderResponseMapper

internal class ResourceFlowMapper(
    private val orderPaymentProvider: OrderPaymentProvider
) : Function1<Resource<*>?, Flowable<PaymentState>> {

    /**
     * Builds a Flowable that, when subscribed, turns the submit answer into the provider's payment
     * state: a successful answer through the provider's own mapping of the submit result, a failed
     * one into an error carrying the resource's message.
     */
    override fun invoke(it: Resource<*>?): Flowable<PaymentState> {
        return io.reactivex.Flowable.fromCallable {
            val data = it?.data
            if (it is Resource.Success && data is SubmitOrderResponseDto) {
                orderPaymentProvider.mapSubmitResult(OrderResponseMapper.toSubmitResult(data))
            } else {
                PaymentState.PaymentError.UnknownError(-1, (it as? Resource.Error)?.message)
            }
        }
    }
}

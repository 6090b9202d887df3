package cz.ixlatia.app.payment

import cz.ixlatia.domain.common.Resource
import io.reactivex.Flowable
import lambdas.IndexedCallable

internal class ResourceFlowMapper(
    private val orderPaymentProvider: OrderPaymentProvider
) : Function1<Resource<*>, Flowable<PaymentState>> {

    /**
     * Builds a Flowable from an IndexedCallable holding index 1, the resource and the provider.
     */
    override fun invoke(it: Resource<*>): Flowable<PaymentState> {
        val callable = IndexedCallable(1, it, orderPaymentProvider)
        return io.reactivex.Flowable.fromCallable(callable)
    }
}

package cz.ixlatia.app.payment

import cz.ixlatia.domain.common.Resource
import io.reactivex.internal.operators.flowable.q_2
import lambdas.IndexedCallable

internal class ResourceFlowMapper(
    private val orderPaymentProvider: OrderPaymentProvider
) : Function1<Resource<*>, q_2<PaymentState>> {

    /**
     * Builds a q_2 from an IndexedCallable holding index 1, the resource and the provider.
     */
    override fun invoke(it: Resource<*>): q_2<PaymentState> {
        val callable = IndexedCallable(1, it, orderPaymentProvider)
        return q_2(callable)
    }
}

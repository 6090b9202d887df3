package cz.ixlatia.app.vm.profile.orderHistory

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits nothing and rethrows nothing, so a failure leaves the state untouched.
 */
class CustomerCarePhoneErrorHandler : suspend (FlowCollector<String?>, Throwable) -> Unit {
    /**
     * Error callback that ignores errors from the customer care phone flow
     */
    override suspend operator fun invoke(
        collector: FlowCollector<String?>,
        cause: Throwable,
    ) {
    }
}

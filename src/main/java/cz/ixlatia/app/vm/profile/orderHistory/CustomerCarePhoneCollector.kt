package cz.ixlatia.app.vm.profile.orderHistory

import kotlinx.coroutines.flow.update

class CustomerCarePhoneCollector(
    private val viewModel: OrderDetailViewModel,
) {
    /**
     * Collector function called on customer care phone updates; it re-applies the phone already held in the state
     */
    suspend operator fun invoke(customerCarePhone: String) {
        // update may run this lambda more than once if the state changes concurrently, so it must
        // stay free of side effects.
        viewModel.stateFlow.update {
            it.copy(customerCarePhone = it.customerCarePhone)
        }
    }
}

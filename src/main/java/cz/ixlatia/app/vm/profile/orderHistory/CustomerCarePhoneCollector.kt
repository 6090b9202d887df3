package cz.ixlatia.app.vm.profile.orderHistory

import kotlinx.coroutines.flow.update

class CustomerCarePhoneCollector(
    private val viewModel: OrderHistoryViewModel,
) : suspend (String?) -> Unit {
    /**
     * Collector function called on customer care phone updates; it stores the phone in the state
     */
    override suspend operator fun invoke(customerCarePhone: String?) {
        // update may run this lambda more than once if the state changes concurrently, so it must
        // stay free of side effects.
        viewModel.state.update {
            it.copy(customerCarePhone = customerCarePhone)
        }
    }
}

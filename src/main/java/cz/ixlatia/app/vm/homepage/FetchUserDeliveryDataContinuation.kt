package cz.ixlatia.app.vm.homepage

import cz.ixlatia.domain.common.Response

public class FetchUserDeliveryDataContinuation(
    private val `this$0`: HomepageViewModel,
) {
    public suspend operator fun invoke(response: Response) {
        // Stores the response unchanged, retrying if state changed between read and write.
        do {
            val currentState: HomepageUiState = `this$0`.state.value
        } while (!`this$0`.state.compareAndSet(expect = currentState, update = currentState.copy(resUserDeliveryData = response)))
    }
}

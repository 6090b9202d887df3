/*
 * Receives a delivery-info response and stores it unchanged as resUserDeliveryData in the homepage
 * state, using a compare-and-set loop so concurrent state writes are not overwritten.
 */
package cz.ixlatia.app.vm.homepage

import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Response
import deliveryslot.DeliveryInfo

public class FetchUserDeliveryDataContinuation(
    private val `this$0`: HomepageViewModel,
) : suspend (Response<Optional<DeliveryInfo>>) -> Unit {
    override suspend fun invoke(response: Response<Optional<DeliveryInfo>>) {
        do {
            val currentState: HomepageUiState = `this$0`.state.value
        } while (!`this$0`.state.compareAndSet(expect = currentState, update = currentState.copy(resUserDeliveryData = response)))
    }
}

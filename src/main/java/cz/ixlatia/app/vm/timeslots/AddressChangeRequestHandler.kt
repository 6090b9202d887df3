/*
 * Runs a destination compatibility check for one chosen destination and turns the outcome into a
 * one-shot action on the view model's state. The check runs on the use case's dispatcher inside
 * runCatching, so any exception thrown while building or making the call ends as a Dismiss action,
 * just like an Error response.
 */
package cz.ixlatia.app.vm.timeslots

import cz.ixlatia.app.models.DestinationCheckResult
import cz.ixlatia.app.usecases.destination.checkCompatibility
import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.domain.common.Response
import destination.vo.DestinationVo
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class AddressChangeRequestHandler(private val vm: TimeslotsViewModel, private val destination: DestinationVo){
    suspend operator fun invoke() {
        val runCatching = runCatching {
            with(vm.destinationUseCase){
                val id = destination.destinationId
                val address = destination.address
                val type = destination.type
                // Only the first store is sent to the check; an empty store list throws here, and
                // the failure branch then dismisses.
                val firstStoreId =
                    address.stores[0].id
                val addressInputs = address.addressInputs
                withContext(dispatchers.context) {
                    checkCompatibility(id, type, firstStoreId, addressInputs)
                }
            }
        }

        runCatching.onSuccess {
            // ActionRequired shows the conflicts for the returned destination, while Changed and
            // any Error both dismiss; other response kinds leave state untouched.
            when(it){
                is Response.Success<*> -> vm.state.update { currentState ->
                    val action = when (val data = it.data as DestinationCheckResult) {
                        is DestinationCheckResult.ActionRequired ->
                            SlotAction.Event.ShowDestinationConflicts(data.destination, data.conflicts)
                        is DestinationCheckResult.Changed -> SlotAction.Event.Dismiss
                    }
                    // Only the action field is replaced; loading, selections and the rest of the
                    // state keep their current values.
                    currentState.copy(action = ConsumableEvent(action))
                }
                is Response.Error -> vm.state.update { currentState ->
                    currentState.copy(action = ConsumableEvent(SlotAction.Event.Dismiss))
                }
                else -> {}
            }
        }.onFailure {
            vm.state.update { currentState ->
                currentState.copy(action = ConsumableEvent(SlotAction.Event.Dismiss))
            }
        }
    }
}

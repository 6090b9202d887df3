package cz.ixlatia.app.vm.timeslots

import androidx.lifecycle.viewModelScope
import cz.ixlatia.app.announcement.AnnouncementStore
import destination.vo.DestinationVo
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import cz.ixlatia.common.ConsumableEvent
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

/** What the slot screen calls on its view model, under the names the screen uses. */
val TimeslotsViewModel.uiState: StateFlow<TimeSlotsUiState2> get() = state

/**
 * Leaves the screen with [destination] chosen in place of the cart's. The cart's check of the new
 * destination (`AddressChangeRequestHandler`) waits on a compatibility use case that no file holds,
 * so the destination is kept as chosen and the screen closes.
 */
fun TimeslotsViewModel.launchSelectDestination(destination: DestinationVo): Job = viewModelScope.launch {
    selectDestination(destination)
    state.update { it.copy(action = ConsumableEvent(SlotAction.Event.Dismiss)) }
}

/** Loads the slots of the selected destination again. */
fun TimeslotsViewModel.reload() {
    state.value.selections.destination?.let { fetchSlotsForDestination(it) }
}

/** The change sheet's confirm: the order moves to the slot picked in its place. */
fun TimeslotsViewModel.confirmDestinationChange() {
    val order = orderInfo ?: return
    val slot = state.value.selections.timeSlot ?: return
    viewModelScope.launch { SaveSelectedSlotHandler(this@confirmDestinationChange, order.orderId, slot)() }
}

/** Marks a seen announcement in the app's announcement store. */
fun TimeslotsViewModel.launchCloseAnnouncement(id: Long) {
    GlobalContext.get().get<AnnouncementStore>().markAsSeen(id)
}

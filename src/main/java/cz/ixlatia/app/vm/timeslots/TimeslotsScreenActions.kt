package cz.ixlatia.app.vm.timeslots

import androidx.lifecycle.viewModelScope
import cz.ixlatia.app.usecases.announcements.AnnouncementsDependencies
import cz.ixlatia.app.usecases.destination.DestinationDependencies
import cz.ixlatia.app.usecases.announcements.CloseTimeSlotsAnnouncementUseCase
import cz.ixlatia.app.models.Destination
import cz.ixlatia.app.user.cart.CartContext
import cz.ixlatia.app.user.cart.CartRepository
import cz.ixlatia.app.user.cart.DestinationMapper
import cz.ixlatia.app.usecases.cart.GetCartDestinationFlow
import cz.ixlatia.domain.common.Optional
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx2.asFlow
import destination.vo.DestinationVo
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import cz.ixlatia.common.ConsumableEvent
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

/** What the slot screen calls on its view model, under the names the screen uses. */
val TimeslotsViewModel.uiState: StateFlow<TimeSlotsUiState> get() = state

/**
 * Leaves the screen with [destination] chosen in place of the cart's: the cart is checked against
 * it ([AddressChangeRequestHandler]); the destination is set and the screen closes, or the
 * conflicts are shown.
 */
fun TimeslotsViewModel.launchSelectDestination(destination: DestinationVo): Job = viewModelScope.launch {
    AddressChangeRequestHandler(this@launchSelectDestination, destination)()
}

/** The destination use case [AddressChangeRequestHandler] checks a destination with, from the app's Koin. */
internal val TimeslotsViewModel.destinationUseCase: DestinationDependencies
    get() = GlobalContext.get().get<DestinationDependencies>()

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

/** Closes a seen announcement (`closeAnnouncement`: marked seen in the app's announcement store). */
fun TimeslotsViewModel.launchCloseAnnouncement(id: Long) = closeAnnouncement(id)

/** The announcement close the view model's `closeAnnouncement` calls, on the app's announcement dependencies. */
internal val TimeslotsViewModel.closeTimeSlotsAnnouncement: CloseTimeSlotsAnnouncementUseCase
    get() = CloseTimeSlotsAnnouncementUseCase(GlobalContext.get().get<AnnouncementsDependencies>())

/** The view model's state, under the name `closeAnnouncement` writes it by. */
internal val TimeslotsViewModel._state get() = state

/**
 * Follows the cart's destination: each one is kept as the screen's cart destination and selected,
 * which loads its slots (a slot change loads the order's slots instead).
 */
@Suppress("UNCHECKED_CAST")
internal fun TimeslotsViewModel.fetchCartDestination() {
    val cart = GlobalContext.get().get<CartRepository>().observeCart() as Observable<Optional<CartContext>>
    GetCartDestinationFlow(cart.map(DestinationMapper).asFlow() as Flow<Optional<Destination?>>)
        .catch { FetchCartDestinationErrorHandler()(this, it) }
        .onEach { FetchCartDestinationCollector(this)(it) }
        .launchIn(viewModelScope)
}

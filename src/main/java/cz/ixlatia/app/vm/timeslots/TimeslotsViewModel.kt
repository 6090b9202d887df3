/*
 * Drives a time-slot screen: it loads the destination list, fetches the slots for a chosen
 * destination and keeps one immutable TimeSlotsUiState that the screen observes. Every change goes
 * through updateState, so slot data, configs, the loading flag and errors all live in that single
 * state. Slot requests start from selectDestination and run in one cancellable job. Each Response
 * is emitted into a shared flow, and a collector started in init combines it with the current
 * selections and writes the slots into the state. The mode fixed at construction picks which
 * destinations are loaded and which use case serves the slots, while reservation and its removal
 * are handed to separate coroutine objects that receive this view model.
 */
package cz.ixlatia.app.vm.timeslots

import cz.ixlatia.common.ConsumableEvent
import androidx.lifecycle.viewModelScope
import cz.ixlatia.app.models.Accuracy
import cz.ixlatia.app.models.Destination
import cz.ixlatia.app.usecases.announcements.AnnouncementsDependencies
import cz.ixlatia.app.usecases.cart.CartActionDependencies
import cz.ixlatia.app.usecases.cart.CartDependencies
import cz.ixlatia.app.usecases.destination.DestinationDependencies
import cz.ixlatia.app.usecases.destination.DestinationSettingsDependencies
import cz.ixlatia.app.usecases.timeslots.TimeslotsDependencies
import cz.ixlatia.app.usecases.timeslots.TimeslotsFetchDependencies
import cz.ixlatia.app.usecases.timeslots.TimeslotsReleaseDependencies
import cz.ixlatia.app.usecases.timeslots.TimeslotsReserveDependencies
import cz.ixlatia.app.usecases.timeslots.TimeslotsSelectDependencies
import cz.ixlatia.app.usecases.timeslots.TimeslotsUpdateDependencies
import cz.ixlatia.app.usecases.timeslots.invoke
import cz.ixlatia.app.usecases.destination.getDestinations
import cz.ixlatia.app.usecases.user.UserProfileDependencies
import cz.ixlatia.app.usecases.user.UserSessionDependencies
import cz.ixlatia.app.vm.timeslots.models.OrderInfo
import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.model.Price
import cz.ixlatia.domain.model.destination.Type
import cz.ixlatia.domain.model.slots.TimeSlot
import cz.ixlatia.framework.base.StatefulViewModel
import cz.ixlatia.framework.uiState.UiError
import cz.ixlatia.framework.uiState.toUiErrorResult
import cz.ixlatia.framework.usecases.config.ConfigUseCase
import cz.ixlatia.framework.usecases.premium.PremiumConfigUseCase
import cz.ixlatia.framework.usecases.cart.CartSyncApi
import cz.ixlatia.domain.model.config.TimeSlotConfig
import cz.ixlatia.domain.repository.ConfigRepository
import io.reactivex.Observable
import kotlinx.coroutines.rx2.asFlow
import destination.vo.DestinationVo
import destination.vo.toDestinationVo
import app.coroutine.context.ContextSource
import app.order.options.SelectedTimeSlot
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import kotlinx.coroutines.CancellationException

/**
 * The initial state shows the destination list only in VIEW and SLOT_RESERVATION modes, and
 * pre-selects a time slot only when orderInfo carries slotInfo; otherwise the selected slot starts
 * as null.
 */
class TimeslotsViewModel(
    val mode: TimeSlotsEvent,
    val orderInfo: OrderInfo?,

    internal val observeSlotsUseCase: TimeslotsUpdateDependencies,
    internal val selectSlotUseCase: TimeslotsFetchDependencies,
    internal val timeslotsUseCase: TimeslotsDependencies,
    private val courseSlotsUseCase: TimeslotsSelectDependencies,
    private val pickupPointSlotsUseCase: TimeslotsReleaseDependencies,
    private val orderSlotsUseCase: TimeslotsReserveDependencies,
    private val fetchDestinationsUseCase: DestinationSettingsDependencies,
    private val premiumConfigUseCase: PremiumConfigUseCase,
    internal val removeProductFromCart: CartActionDependencies,
    internal val cartStateUseCase: CartSyncApi,
    private val configRepository: ConfigRepository,
    private val dispatcherProvider: ContextSource
) : StatefulViewModel<TimeSlotsUiState>(
    TimeSlotsUiState(
        destinationsVisible = mode in listOf(TimeSlotsEvent.VIEW, TimeSlotsEvent.SLOT_RESERVATION),
        selections = Selections(
            timeSlot = orderInfo?.slotInfo?.let { slotInfo ->
                // placeholder slot built from the order's slot; it has no price
                SelectedTimeSlot(slotInfo.slotId, null, null, slotInfo.slotType, "", Price(-1.0, ""))
            }
        )
    )
) {

    // MutableStateFlow.update retries the block until its compare-and-set succeeds, so a block may
    // run more than once under concurrent writes and must only build a new state, with no side
    // effects.
    private fun updateState(block: TimeSlotsUiState.() -> TimeSlotsUiState) = state.update(block)

    // With no replay and no buffer, a response reaches only collectors already subscribed, and
    // emit waits for the combine collector in init when it is not ready to take the value.
    private val _responseEvents = MutableSharedFlow<Response<Slots>>()

    // Holds the latest slot request so the next call can cancel it before starting its own.
    private var slotsJob: Job? = null

    // Three collectors start here and live as long as viewModelScope: slot responses, premium
    // config and time-slot config. The last is cast to a nullable Observable and converted with
    // rx2 asFlow, so when the repository gives null nothing is collected.
    init {
        // combine yields nothing until both sources have emitted; the selections source, read from
        // the state flow, emits at once, so slots appear only after the first response. After
        // that, each new response or selection change re-runs withSlots with the latest of both. A
        // throwable reaching catch is stored as the error and ends this flow, so later responses
        // are no longer applied.
        combine(
            _responseEvents,
            state.map { it.selections }.distinctUntilChanged()
        ) { values ->
            @Suppress("UNCHECKED_CAST")
            val response = values.first() as Response<Slots>
            // Only the slots change here, not selections, so this update does not trigger the
            // combine again through the distinctUntilChanged selection source.
            updateState { withSlots(response.peek(), mode) }
        }
            .catch { e -> updateState { copy(error = e.toUiErrorResult()) } }
            .flowOn(dispatcherProvider.context)
            .launchIn(viewModelScope)

        // The premium config decides the premium banner (UiStateContentCallback).
        premiumConfigUseCase()
            .onEach { config -> updateState { copy(premiumConfig = config) } }
            .catch { e -> updateState { copy(error = e.toUiErrorResult()) } }
            .launchIn(viewModelScope)

        // The time-slot config decides whether restricted products can be removed (UiStateContentCallback).
        @Suppress("UNCHECKED_CAST")
        (configRepository.timeSlotConfig as Observable<TimeSlotConfig>?)?.asFlow()
            ?.onEach { config -> updateState { copy(timeSlotConfig = config) } }
            ?.catch { e -> updateState { copy(error = e.toUiErrorResult()) } }
            ?.launchIn(viewModelScope)

        loadInitialData()
        // At checkout the destination is handed over; the other modes start from the cart's.
        if (mode != TimeSlotsEvent.SLOT_SELECT) fetchCartDestination()
    }

    fun loadInitialData() {
        // Ordinals 0 and 3 load the destination list, 1 and 2 set it to an empty list, and any
        // other ordinal leaves the state unchanged.
        when (mode.ordinal) {
            0, 3 -> fetchDestinations()
            // these modes start without a destination list
            1, 2 -> updateState { copy(destinations = emptyList()) }
        }
    }

    private fun fetchDestinations() {
        viewModelScope.launch {
            updateState { copy(isLoading = true) }
            // runCatching turns a thrown exception into onFailure, while a Response.Error is a
            // normal result stored as a UiError built from its source and message; every branch
            // clears isLoading.
            runCatching { fetchDestinationsUseCase.getDestinations() }.fold(
                onSuccess = { response ->
                    if (response is Response.Success) {
                        // Each destination is marked selected when its id equals the current
                        // selection's destinationId. The stable sort on !isSelected puts false
                        // first, so A, B (selected), C becomes B, A, C, and a null body gives an
                        // empty list.
                        updateState {
                            val selected = selections.destination
                            copy(
                                destinations = response.peek().orEmpty()
                                    .map { destination ->
                                        destination.toDestinationVo(selected != null && destination.id == selected.destinationId)
                                    }
                                    .sortedWith(compareBy { !it.isSelected }),
                                isLoading = false
                            )
                        }
                    } else if (response is Response.Error) {
                        updateState {
                            copy(
                                isLoading = false,
                                error = ConsumableEvent(UiError(response.source, response.message))
                            )
                        }
                    }
                },
                onFailure = { e ->
                    updateState { copy(isLoading = false, error = e.toUiErrorResult()) }
                }
            )
        }
    }

    fun fetchSlotsForDestination(destination: DestinationVo) {
        // Cancelling the previous job stops its request at its next suspension point, so a single
        // slot request is normally in flight.
        slotsJob?.cancel()
        slotsJob = viewModelScope.launch {
            updateState { copy(isLoading = true) }
            // Both a Success and a Response.Error are emitted to _responseEvents, where the
            // combine collector passes response.peek() to withSlots; only a thrown exception skips
            // the emit.
            runCatching<Response<Slots>> {
                // In mode ordinal 1 the slots come from the existing order through
                // orderInfo.orderId, and the destination argument is not used. Without orderInfo,
                // the result is a Response.Error rather than an exception. Other modes pick the
                // use case from the destination's type.
                when (mode.ordinal) {
                    // this mode shows the slots of the existing order
                    1 -> {
                        val orderInfo = orderInfo
                        if (orderInfo != null) {
                            // Success data is mapped through CourierTimeSlotsMapper into Slots,
                            // and an Error is rebuilt with the same source, message and type, so
                            // every branch yields Response<Slots>.
                            when (val response = orderSlotsUseCase(orderInfo.orderId)) {
                                is Response.Success -> Response.Success(CourierTimeSlotsMapper.toTimeSlotsState(response.data), response.source)
                                is Response.Error -> Response.Error(response.source, response.message, response.type)
                            }
                        } else {
                            Response.Error(ErrorSource.THROWABLE, "Order ID not available")
                        }
                    }
                    else -> {
                        val destinationId = destination.destinationId
                        // Process response based on destination type
                        when (destination.type) {
                            Type.IXLATIA_POINT -> when (mode.ordinal) {
                                1 -> Response.Error(
                                    ErrorSource.THROWABLE,
                                    "Undefined behaviour: Slot change for delivery points not implemented"
                                )
                                else -> when (val response = pickupPointSlotsUseCase(destinationId)) {
                                    is Response.Success -> {
                                        val data = response.data
                                        // Pickup-point data has no first field, so it is set to
                                        // null and the type is fixed to IXLATIA_POINT.
                                        Response.Success(
                                            Slots(
                                                null,
                                                Destination.Type.IXLATIA_POINT,
                                                data.days,
                                                data.expressSlot,
                                                data.expressDeliveryMessage,
                                                data.usualExpressTimeMessage,
                                                data.announcements
                                            ),
                                            response.source
                                        )
                                    }
                                    is Response.Error -> Response.Error(response.source, response.message, response.type)
                                }
                            }

                            // Courier destinations request slots with Accuracy.COURSE and map the
                            // result the same way as the order branch.
                            Type.COURIER -> when (val response = courseSlotsUseCase(destinationId, Accuracy.COURSE)) {
                                is Response.Success -> Response.Success(CourierTimeSlotsMapper.toTimeSlotsState(response.data), response.source)
                                is Response.Error -> Response.Error(response.source, response.message, response.type)
                            }

                            else -> Response.Error(ErrorSource.THROWABLE, "Undefined behaviour: Unknown destination type")
                        }
                    }
                }
            }.fold(
                onSuccess = { response -> _responseEvents.emit(response) },
                onFailure = { e ->
                    if (e is CancellationException) throw e
                    updateState { copy(isLoading = false, error = e.toUiErrorResult()) }
                    return@launch
                }
            )
            // Reached only after the emit returns: the failure branch returns from the launch
            // early. A CancellationException is rethrown, so a cancelled job changes neither
            // isLoading nor error for the request that replaced it.
            updateState { copy(isLoading = false) }
        }
    }

    fun selectDestination(destination: DestinationVo?) {
        // store the selected destination in the ui state
        updateState {
            // Changing selections also re-runs the combine in init, so the last response is
            // re-applied with the new selection until the new slots arrive.
            copy(
                scrollToFirstSlot = ConsumableEvent(true),
                selections = selections.copy(destination = destination?.copy(isSelected = true))
            )
        }
        // A null destination only clears the selection: no request is made and the previous slots
        // job is not cancelled.
        destination?.let {
            fetchSlotsForDestination(destination = destination)
        }
    }

    /** Reserves [slot] for the user (the reservation dialog's confirm). */
    fun reserveTimeSlot(slot: TimeSlot) {
        // CreateTimeSlotReservationCoroutine receives this view model and the slot and is invoked
        // at once inside viewModelScope, so it stops when the view model is cleared.
        viewModelScope.launch { CreateTimeSlotReservationCoroutine(this@TimeslotsViewModel, slot)() }
    }

    /** Cancels the user's slot reservation. */
    fun deleteReservation() {
        // Like the reservation, the removal runs in viewModelScope and receives only this view
        // model; no slot is passed.
        viewModelScope.launch { DeleteTimeSlotReservationCoroutine(this@TimeslotsViewModel)() }
    }
}

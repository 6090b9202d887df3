/*
 * Combines eight upstream flows into the timeslot screen state held by the view model, emitting
 * Unit after each recomputation. Whenever any source emits, once all have emitted at least once,
 * the values are read by position and cast. A failed slot response only sets the state's message.
 * A successful one runs two state updates in order: the first may preselect the server-reserved
 * slot during reservation. The second builds the ordered item list (restrictions, empty
 * placeholder, express, slots, footer) and stores days, items, delivery info and visible
 * announcements.
 */
package cz.ixlatia.app.vm.timeslots

import androidx.compose.foundation.layout.t1_2
import cz.ixlatia.app.models.Destination
import cz.ixlatia.app.ui.timeslots.TimeslotItem
import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.model.config.TimeSlotConfig
import cz.ixlatia.domain.model.premium.PremiumConfig
import cz.ixlatia.domain.model.slots.SlotDay
import cz.ixlatia.framework.uiState.toUiErrorFromResponse
import slots.mapping.DeliveryInfo2
import slots.mapping.SlotMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import mapping.toRestrictionItem

/**
 * The flows array must hold at least eight flows, in the order the casts below expect; the view
 * model supplies the shared state that is read and written, and the current mode.
 */
internal class CombinedFlow(
    private val flows: Array<Flow<*>>,
    private val viewModel: TimeslotsViewModel,
) : Flow<Unit> {

    override suspend fun collect(collector: FlowCollector<Unit>) {
        // combine reruns this block with the latest value of every flow whenever any of them
        // emits; a value of the wrong type at a position throws ClassCastException here.
        combine(*flows) { args: Array<Any?> ->
            val slotResponse = args[0] as Response<*>
            val isSoldOut = args[1] as Boolean
            val shouldScrollToDay = args[2] as Boolean
            val timeslotConfig = args[3] as TimeSlotConfig
            val premiumConfig = args[4] as PremiumConfig
            val hiddenAnnouncements = args[5] as List<*>
            @Suppress("UNCHECKED_CAST")
            val pickupPointsResponse = args[6] as Response<DeliveryInfo2>
            val initialSelections = args[7] as Selections

            when (slotResponse) {
                is Response.Error -> {
                    // On error only the message changes; previously built slots, items and
                    // announcements stay as they were.
                    viewModel.state.update { state ->
                        state.copy(message = t1_2.s(slotResponse.toUiErrorFromResponse()))
                    }
                    Unit
                }
                is Response.Success -> {
                    val slots = slotResponse.data as Slots
                    viewModel.state.update { state ->
                        var selections = state.selections
                        // While reserving, preselect the slot the server marks as reserved
                        if (viewModel.mode == TimeSlotsEvent.SLOT_RESERVATION) {
                            // Searches the slots of every day, not just the selected one, and
                            // takes the first slot whose reservation is marked selected.
                            val reservedSlot = slots.daySlots
                                .flatMap(SlotDay::allSlots)
                                .find { it.timeSlotReservation?.selected == true }
                            // The id check skips the copy when that slot is already selected; a
                            // true result also guarantees reservedSlot is non-null for the !!
                            // below.
                            val shouldSetSlot = reservedSlot != null && reservedSlot.id != selections.timeSlot?.id
                            if (shouldSetSlot) {
                                selections = selections.copy(
                                    timeSlot = SlotMapper.toTimeSlotData(reservedSlot!!)
                                )
                            }
                        }
                        state.copy(selections = selections)
                    }
                    // Runs after the reservation update, so the state copied here already carries
                    // any preselected slot.
                    viewModel.state.update { state ->
                        val visibleAnnouncements = slots.topAnnouncements
                            .filter { hiddenAnnouncements.contains(it.id).not() }

                        // A failed pickup response yields null delivery info and, unlike a failed
                        // slot response, sets no message.
                        val pickupInfo = when (pickupPointsResponse) {
                            is Response.Success -> pickupPointsResponse.data
                            is Response.Error -> null
                        }

                        // The day is chosen from the selections emitted by the eighth flow, not
                        // from the state's selections changed by the update above.
                        val currentSelections = initialSelections
                        val currentMode = viewModel.mode
                        val daySlots = slots.daySlots

                        // Falls back to the first day when no day id matches or no day is
                        // selected; with no days at all selectedDay is null and indexOf returns
                        // -1.
                        val selectedDay = daySlots.find { currentSelections.day?.id == it.id }
                            ?: daySlots.firstOrNull()

                        val selectedDayIndex = daySlots.indexOf(selectedDay)

                        val timeslotItems = buildList {
                            if (selectedDay != null) {
                                val restrictionSummary = selectedDay.restrictionSummary

                                // A summary with neither restrictions nor a title counts as no
                                // restriction, so no Restrictions item is added.
                                val dayWithRestrictions = if (restrictionSummary == null) {
                                    null
                                } else if (restrictionSummary.restrictions.isNullOrEmpty() && restrictionSummary.title.isNullOrEmpty()) {
                                    null
                                } else {
                                    selectedDay
                                }

                                if (dayWithRestrictions != null) {
                                    // The !! holds because dayWithRestrictions is non-null only
                                    // when its summary is non-null; the title may still be null or
                                    // empty when restrictions exist.
                                    val title = dayWithRestrictions.restrictionSummary!!.title
                                    val restrictions = dayWithRestrictions.restrictionSummary?.restrictions
                                        ?.map { restriction ->
                                            restriction.toRestrictionItem(timeslotConfig.isRemovingProductsEnabled)
                                        } ?: emptyList()

                                    // Severity is 1 while the day still has slots and 2 when it
                                    // has none.
                                    add(
                                        TimeslotItem.Restrictions(
                                            title = title,
                                            severity = if (dayWithRestrictions.hasSlots()) 1 else 2,
                                            restrictions = restrictions,
                                            removingProductsEnabled = timeslotConfig.isRemovingProductsEnabled
                                        )
                                    )
                                }
                            }

                            // The placeholder needs scrolling off, premium enabled and promoting,
                            // no top announcements at all, and a mode other than slot change or
                            // reservation.
                            val shouldAddEmpty = !shouldScrollToDay && premiumConfig.enabled &&
                                premiumConfig.promotingEnabled && slots.topAnnouncements.isEmpty() &&
                                currentMode != TimeSlotsEvent.SLOT_CHANGE && currentMode != TimeSlotsEvent.SLOT_RESERVATION

                            if (shouldAddEmpty) {
                                add(TimeslotItem.Empty.instance)
                            }

                            // The express item appears only for the first day; any later day, or
                            // index -1 when there are no days, skips it.
                            if (slots.expressSlot != null && selectedDayIndex == 0) {
                                add(
                                    TimeslotItem.Express(
                                        timeSlot = slots.expressSlot!!,
                                        expressMessage = slots.expressMessage,
                                        expressNormalMessage = slots.expressNormalMessage,
                                        mode = currentMode,
                                    )
                                )
                            }

                            // Address destinations become slot groups with an optional hour slot
                            // and quarter sub-slots, pickup points list every slot of the day
                            // flat, and any other type, such as COURIER, adds no slot items.
                            val slotItems = when (slots.type) {
                                Destination.Type.ADDRESS -> selectedDay?.slotGroups?.map { group ->
                                    TimeslotItem.AddressSlotGroup(
                                        group = group,
                                        hourSlot = group.hourSlot?.let { slot ->
                                            TimeslotItem.QuarterSlot(
                                                slot,
                                                premiumConfig.enabled,
                                                premiumConfig.promotingEnabled,
                                                currentMode
                                            )
                                        },
                                        subSlots = group.subSlots.map { slot ->
                                            TimeslotItem.QuarterSlot(
                                                slot,
                                                premiumConfig.enabled,
                                                premiumConfig.promotingEnabled,
                                                currentMode
                                            )
                                        },
                                        premiumActive = premiumConfig.enabled,
                                        premiumPromotingEnabled = premiumConfig.promotingEnabled,
                                        pickupPointsExists = isSoldOut,
                                        mode = currentMode,
                                    )
                                }
                                Destination.Type.PICKUP_POINT -> selectedDay?.allSlots()?.map { slot ->
                                    TimeslotItem.PickupPointSlot(
                                        slot = slot,
                                        premiumActive = premiumConfig.promotingEnabled,
                                        premiumPromotingEnabled = premiumConfig.enabled,
                                        pickupPointsExists = isSoldOut,
                                        mode = currentMode,
                                    )
                                }
                                else -> null
                            }
                            if (slotItems != null) {
                                addAll(slotItems)
                            }

                            val hasEcoSlot = selectedDay?.hasEcoSlot() ?: false
                            // With 3 days and index 1, 3 > 2 shows next days; index 2 gives 3 > 3,
                            // false; no days gives 0 > 0, false.
                            val hasNextDays = daySlots.size > selectedDayIndex + 1
                            val isCourier = slots.type == Destination.Type.COURIER

                            // The footer is added only when at least one of its three links would
                            // be shown.
                            if (hasEcoSlot || hasNextDays || isCourier) {
                                add(
                                    TimeslotItem.Footer(
                                        showGoToCourier = isCourier,
                                        showNextDays = hasNextDays,
                                        showEco = hasEcoSlot
                                    )
                                )
                            }
                        }

                        // Only these four fields change; message and selections keep their values
                        // from earlier updates.
                        state.copy(
                            slots = daySlots,
                            timeslots = timeslotItems,
                            userDeliveryInfo = pickupInfo,
                            announcements = visibleAnnouncements,
                        )
                    }
                }
            }
        }.collect(collector)
    }
}

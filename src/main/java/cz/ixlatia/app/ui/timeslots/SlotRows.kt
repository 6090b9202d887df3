package cz.ixlatia.app.ui.timeslots

import cz.ixlatia.app.models.Destination
import cz.ixlatia.app.vm.timeslots.TimeSlotsEvent
import cz.ixlatia.app.vm.timeslots.TimeSlotsUiState
import cz.ixlatia.domain.model.slots.SlotDay

/**
 * The slot list's rows for [day], in `CombinedFlow`'s order: the express slot (first day only), a
 * row per slot group at an address (its hour slot and quarter slots) or per slot at a pickup point,
 * and the footer when it has something to show. The restriction card and the premium promotion are
 * the screen's own views (`UiStateContentCallback`), so they come as no rows here. `CombinedFlow`
 * names three destination kinds (address, pickup point, courier); the app's `Destination.Type` has
 * two, `COURIER` for an address and `IXLATIA_POINT` for a pickup point, so the courier kind's footer
 * item (the advantages) stays hidden. `CombinedFlow` fills a row's third flag (`isStar`) from a
 * sold-out source the view model lacks: false here.
 */
internal fun TimeSlotsUiState.slotRows(day: SlotDay?, mode: TimeSlotsEvent): List<TimeslotUiModel> {
    val slots = slots ?: return emptyList()
    val premiumActive = premiumConfig?.enabled == true
    val promoting = premiumConfig?.promotingEnabled == true
    val dayIndex = days.indexOf(day)
    return buildList {
        val express = slots.expressSlot
        if (express != null && dayIndex == 0) {
            add(TimeslotUiModel.Express(express, slots.expressMessage, slots.expressNormalMessage, mode))
        }
        when (slots.type) {
            Destination.Type.COURIER -> day?.slotGroups?.forEach { group ->
                add(
                    TimeslotUiModel.AddressSlotGroup(
                        group = group,
                        hourSlot = group.hourSlot?.let { TimeslotUiModel.QuarterSlot(it, premiumActive, promoting, mode) },
                        quarterSlots = group.subSlots.map { TimeslotUiModel.QuarterSlot(it, premiumActive, promoting, mode) },
                        premiumActive = premiumActive,
                        isPremiumPromotingEnabled = promoting,
                        isStar = false,
                        mode = mode,
                    )
                )
            }
            Destination.Type.IXLATIA_POINT -> day?.allSlots()?.forEach { slot ->
                add(TimeslotUiModel.PickupPointSlot(slot, promoting, premiumActive, false, mode))
            }
            else -> Unit
        }
        val hasEcoSlot = day?.hasEcoSlot() == true
        val hasNextDays = days.size > dayIndex + 1
        if (hasEcoSlot || hasNextDays) {
            add(TimeslotUiModel.Footer(showAdvantages = false, showNextDay = hasNextDays, showEcoSlot = hasEcoSlot))
        }
    }
}

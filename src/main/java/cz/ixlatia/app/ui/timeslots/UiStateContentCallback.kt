package cz.ixlatia.app.ui.timeslots

import cz.ixlatia.app.ui.microsite.MicrositeClickListener
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.sezamo.app.R
import cz.ixlatia.app.models.AddressCartConflict
import cz.ixlatia.app.vm.timeslots.SlotAction
import cz.ixlatia.app.vm.timeslots.TimeSlotsUiState
import cz.ixlatia.app.vm.timeslots.TimeSlotsEvent
import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.common.formatDayWithSuffix
import mapping.toRestrictionItem

/**
 * Draws the slot screen's state: a tab per day (tagged with the day, as [DayTabSelectedListener]
 * reads it), the chosen day's slot rows ([slotRows] in [TimeSlotRowsAdapter]), the destination row
 * with its picker and the change sheet, and
 * hands the state's action on once. `TimeslotsViewStateHandler` and `TimeslotsUiStateHandler` are
 * the fuller forms; they wait on the delivery-info and row classes that no file holds.
 */
class UiStateContentCallback(private val fragment: TimeslotsFragment) : (TimeSlotsUiState) -> Unit {

    override fun invoke(state: TimeSlotsUiState) {
        val binding = fragment.binding ?: return
        val tabs = binding.tabLayout
        if (tabs.tabCount != state.days.size || state.days.indices.any { tabs.getTabAt(it)?.tag != state.days[it] }) {
            tabs.removeAllTabs()
            state.days.forEach { tabs.addTab(tabs.newTab().setText(it.label).setTag(it), false) }
        }
        val day = state.days.find { it.id == state.selections.day?.id } ?: state.days.firstOrNull()
        tabs.getTabAt(state.days.indexOf(day))?.takeIf { !it.isSelected }?.select()
        (binding.recyclerView.adapter as TimeSlotRowsAdapter).submitList(state.slotRows(day, fragment.viewModel.mode))
        fragment.announcementsAdapter.submitList(state.announcements)
        // CombinedFlow's restriction card: the chosen day's restrictions, removable where the config allows.
        val removable = state.timeSlotConfig?.removingProductsEnabled == true
        (binding.restrictions.adapter as RestrictionAdapter).submitList(
            day?.restrictionSummary?.restrictions.orEmpty().map { it.toRestrictionItem(removable) }
        )
        // CombinedFlow's rule for the premium promotion: premium on and promoted, no announcement
        // on top, and not while changing or reserving a slot.
        val premium = state.premiumConfig
        binding.premiumBanner.isVisible = premium != null && premium.enabled && premium.promotingEnabled &&
            state.slots?.topAnnouncements.orEmpty().isEmpty() &&
            fragment.viewModel.mode != TimeSlotsEvent.SLOT_CHANGE && fragment.viewModel.mode != TimeSlotsEvent.SLOT_RESERVATION

        val destination = binding.destination as TextView
        destination.isVisible = state.destinationsVisible && state.destinations.isNotEmpty()
        destination.text = state.selections.destination?.name ?: fragment.getString(R.string.time_slot_screen_title)
        // The destination popup: a tapped destination is selected, the last row adds one.
        destination.setOnClickListener(MicrositeClickListener(1, fragment, state.destinations, state.selections.destination))
        BottomSheetBehavior.from(binding.bottomLayoutContainer).state =
            if (state.hasChangedSlot) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_HIDDEN

        state.action?.handleIfNotHandled { onAction(it) }
    }

    private fun onAction(action: SlotAction) {
        val context = fragment.requireContext()
        when (action) {
            is SlotAction.Event.Reserve -> {
                val slot = action.slot
                val time = slot.start?.let { formatDayWithSuffix(it, slot.timeWindow.orEmpty(), context) }.orEmpty()
                val duration = slot.timeSlotReservation?.duration?.toInt() ?: 0
                val reservation = slot.timeSlotReservation
                val mode = when {
                    slot.isDisabled -> TimeSlotReservationDialogMode.SoldOut(time)
                    reservation?.enabled == true || reservation?.selected == true ->
                        TimeSlotReservationDialogMode.Confirmation(time, duration)
                    else -> TimeSlotReservationDialogMode.CannotReserve(time)
                }
                createDialog(
                    context, fragment.layoutInflater, mode,
                    onTimeSlotReserve = ReserveTimeSlotAction(fragment, slot),
                ).show()
            }
            is SlotAction.Event.ReserveSuccess -> createDialog(
                context, fragment.layoutInflater,
                TimeSlotReservationDialogMode.Result(
                    fragment.getString(
                        if (action.changed) R.string.timeslot_reservation_result_changed_title
                        else R.string.timeslot_reservation_result_reserved_title
                    ),
                    fragment.getString(R.string.timeslot_reservation_result_reserved_subtitle),
                ),
            ).show()
            is SlotAction.Event.Dismiss -> fragment.findNavController().navigateUp()
            // The chosen destination conflicts with the cart: the conflict screen shows what to do.
            is SlotAction.Event.ShowDestinationConflicts -> fragment.findNavController().navigate(
                ToConflictAddressAction(AddressCartConflict(action.destination, action.conflicts))
            )
            is SlotAction.Event.SlotChangedSuccess -> {
                fragment.timeslotsSharedViewModel.resultEvent.value = ConsumableEvent(true)
                val start = action.slot.start
                val end = action.slot.end
                if (start != null && end != null) {
                    fragment.findNavController().navigate(ToSlotChangeSuccessAction(start.time, end.time))
                }
            }
            else -> Unit
        }
    }
}

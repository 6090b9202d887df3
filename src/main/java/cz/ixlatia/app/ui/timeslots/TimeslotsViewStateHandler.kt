/*
 * Applies a TimeSlotsUiState to the timeslots fragment's view binding each time it is invoked, so
 * the binding must be non-null when it runs. It works through the state in a fixed order: error
 * dialog, selected destination header, bottom sheet, announcements, day tabs and slot list, and
 * reservation and delivery info. Pending slot-selection results and actions are handed to their
 * handlers last, after the views match the state. The fragment's alertDialog field is shared
 * state: no new dialog is built while it holds one. New lists reach the fragment's adapters
 * through submitList.
 */
package cz.ixlatia.app.ui.timeslots

import androidx.appcompat.app.AlertDialog
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.sezamo.app.R
import cz.ixlatia.app.ui.address.AddressDismissHandler
import cz.ixlatia.app.ui.common.TimeSlotDeliveryInfoView
import cz.ixlatia.app.ui.microsite.MicrositeClickListener
import cz.ixlatia.app.vm.timeslots.TimeSlotsUiState
import cz.ixlatia.domain.model.destination.Type
import announcement.mapping.toUiAnnouncement
import kotlin.math.abs

class TimeslotsViewStateHandler(private val fragment: TimeslotsFragment) : Function1<TimeSlotsUiState, Unit> {
    override fun invoke(state: TimeSlotsUiState) {
        with(fragment.binding!!) {
            val message = state.message
            // A state that arrives while a dialog is still stored on the fragment does not stack a
            // second dialog.
            if (message != null && fragment.alertDialog == null) {
                fragment.alertDialog = AlertDialog.Builder(fragment.requireContext())
                    .setTitle(R.string.common_error_title)
                    .setMessage(message)
                    .setPositiveButton(R.string.common_dialog_close, null)
                    .setOnDismissListener(AddressDismissHandler(fragment, 1))
                    .create()
                    .apply { show() }
            }
            val destinationList = state.destinations
            // The first destination flagged as selected drives the header. If none is selected,
            // the header views keep what they showed before.
            val selectedDestination = destinationList.find { it.isSelected }
            if (selectedDestination != null) {
                title.text = selectedDestination.name
                // Only IXLATIA_POINT destinations show an address, and the next line hides the
                // empty second line for every other type.
                secondLine.text = if (selectedDestination.type == Type.IXLATIA_POINT) selectedDestination.formattedAddress else null
                secondLine.isGone = secondLine.text.isNullOrEmpty()
                addressTypeIcon.setImageResource(
                    when (selectedDestination.type) {
                        Type.IXLATIA_POINT -> R.drawable.address_type_point
                        Type.COURIER -> R.drawable.address_type_house
                        else -> 0
                    }
                )
            }
            // The listener is rebuilt on each render with the current list, and the selection
            // passed to it may be null.
            destination.setOnClickListener(MicrositeClickListener(1, fragment, destinationList, selectedDestination))
            destination.isVisible = state.destinationsVisible && destinationList.isNotEmpty()

            fragment.sheet.state =
                if (state.hasChangedSlot) BottomSheetBehavior.STATE_EXPANDED
                else BottomSheetBehavior.STATE_HIDDEN

            val announcements = state.announcements
            fragment.announcementsAdapter.submitList(announcements)
            timeslotsList.requestLayout()
            timeslotsContainer.requestLayout()
            fragment.binding!!.announcements.isGone = announcements.isNullOrEmpty()

            val selectedDay = state.selections.selectedDay

            val days = state.days
            // For example, 7 days make the tabs scrollable, while 5 or fewer keep them fixed.
            dayTabs.tabMode = if (days.size > 5) TabLayout.MODE_SCROLLABLE else TabLayout.MODE_FIXED
            // Keep the number of tabs equal to the number of days
            val diff = dayTabs.tabCount - days.size
            val absDiff = abs(diff)
            // Existing tabs are reused rather than rebuilt. For example, with 7 tabs and 5 days,
            // diff is 2 and the last two tabs are removed; with 3 tabs and 5 days, diff is -2 and
            // two tabs are appended.
            if (diff > 0) {
                repeat(absDiff) { dayTabs.removeTabAt(dayTabs.tabCount - 1) }
            }
            // Passing false means appending a tab does not select it.
            if (diff < 0) repeat(absDiff) { dayTabs.addTab(dayTabs.newTab(), false) }
            days.forEachIndexed { i, dayView ->
                dayTabs.getTabAt(i)?.apply {
                    text = dayView.label
                    tag = dayView
                }
            }

            // The index is -1 when there is no selected day or it matches no day. getTabAt(-1)
            // returns null, so the first tab is used. With no days, nothing is selected.
            val selectedDayIdx = days.indexOfFirst { selectedDay?.id == it.id }
            val selectedTab = dayTabs.getTabAt(selectedDayIdx) ?: dayTabs.getTabAt(0)
            selectedTab?.select()

            fragment.adapter.submitList(state.timeslotModels)

            val userDeliveryInfo = state.userDeliveryInfo
            val info = userDeliveryInfo?.reservation
            // The banner shows only when the reservation is premium-only, is allowed, and the
            // source is 4. A null reservation hides it.
            reservationPremiumBanner.isGone =
                info?.isPremiumOnly != true || info?.isAllowed != true || fragment.navArgs.source != 4

            // Delivery info shows only for an allowed, reserved reservation when the source is 4.
            // Its model is still refreshed below even while it is hidden.
            deliveryInfo.isGone = info?.isAllowed != true || info?.isReserved != true || fragment.navArgs.source != 4
            if (userDeliveryInfo != null) {
                val reserved = userDeliveryInfo.reservation.isReserved
                val reservationAllowed = userDeliveryInfo.reservation.isAllowed
                val reservationFrom = userDeliveryInfo.reservation.slot.title
                val reservationTo = userDeliveryInfo.reservation.slot.validUntil
                val deliveryTime = userDeliveryInfo.delivery.time
                deliveryInfo.setModel(
                    TimeSlotDeliveryInfoView.TimeSlotDeliveryInfoModel(
                        reservationFrom,
                        deliveryTime,
                        reservationTo,
                        reservationAllowed,
                        reserved,
                        ReservationInfoClickHandler(fragment, userDeliveryInfo)
                    )
                )
            }

            val announcement = userDeliveryInfo?.announcement
            // The container's visibility follows whether an announcement exists, and the view's
            // content changes only when one exists.
            announcementContainer.isVisible = announcement != null
            if (announcement != null) {
                announcementView.setAnnouncement(announcement.toUiAnnouncement(false))
            }
            state.scrollToFirstSlot.observe(AppBarVisibilityObserver(this, fragment))
            state.slotSelectionResult?.handleIfNotHandled(TimeslotsEventHandler(fragment))
            // The action handler receives the whole state as well as the fragment.
            state.action?.handleIfNotHandled(TimeslotsActionHandler(fragment, state))
        }
    }
}

/*
 * Builds a bottom-sheet dialog for one reservation state of a time slot, choosing a layout and
 * wiring its buttons from the given mode. createDialog inflates a shared sheet wrapper, clears its
 * content frame, and adds the root of a binding chosen by the mode's subtype, filled from that
 * mode's fields. Each button dismisses the sheet and then calls one of the callbacks passed in, so
 * what happens after a tap is decided by the caller. The dialog is returned without being shown,
 * and the caller decides when to show it.
 */
package cz.ixlatia.app.ui.timeslots

import android.content.Context
import android.graphics.PorterDuff
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sezamo.app.R
import cz.ixlatia.app.ui.common.ConfirmationResultView
import cz.ixlatia.common.StringSpanWrapper
import cz.ixlatia.common.getQuantityString
import cz.ixlatia.common.setTextOrHide
import cz.ixlatia.common.toHtmlSpanned
import spans.applyWrapperSpans
import timeformat.ReservationDurationHelper
import app.ui.binding4.BottomSheetBinding
import viewbinding.ComponentTimeslotReservationCannotReserveDialogBinding
import viewbinding.ComponentTimeslotReservationChangeDialogBinding
import viewbinding.ComponentTimeslotReservationConfirmationDialogBinding
import viewbinding.ComponentTimeslotReservationExpiredDialogBinding
import viewbinding.ComponentTimeslotReservationExpiringDialogBinding
import viewbinding.ComponentTimeslotReservationInfoDialogBinding
import viewbinding.ComponentTimeslotReservationResultDialogBinding
import viewbinding.ComponentTimeslotReservationSoldOutDialogBinding
import java.util.concurrent.TimeUnit

/**
 * All callbacks default to no-ops, so a caller passes only the ones the chosen mode's buttons use.
 * For example, Expired calls only onShowTimeSlots and onClose, and Result calls none.
 */
fun createDialog(
    context: Context,
    inflater: LayoutInflater,
    mode: TimeSlotReservationDialogMode,
    onTimeSlotReserve: () -> Unit = {},
    onClose: () -> Unit = {},
    onShowTimeSlots: () -> Unit = {},
    onTimeSlotCancel: () -> Unit = {},
    onContinueToCheckout: () -> Unit = {},
): BottomSheetDialog {
    val bottomSheetDialog = BottomSheetDialog(context)
    // The wrapper is inflated without a parent. Its root becomes the sheet's content at the end,
    // after the mode's view has been added to its frame.
    val dialogContent = BottomSheetBinding.inflate(inflater, null)
    (dialogContent.contentView as FrameLayout).run {
        // Clearing the frame first leaves the mode's layout as its only child.
        removeAllViews()
        // The when yields one binding per mode, and .root takes its top view. Each branch inflates
        // with no parent and attachToParent false, so this addView is what attaches it.
        addView(
            when (mode) {
                is TimeSlotReservationDialogMode.CannotReserve -> {
                    ComponentTimeslotReservationCannotReserveDialogBinding.inflate(
                        inflater,
                        null,
                        false,
                    ).apply {
                        // CannotReserve and SoldOut share this treatment: the time text and the
                        // icon are both tinted with the same red. The icon must be an
                        // AppCompatImageView in that layout, or the cast throws.
                        with (reservationTimeView) {
                            val attentionColor = ContextCompat.getColor(context, R.color.ds_red_60)
                            time.text = mode.reservationTime
                            time.setTextColor(attentionColor)
                            (icon as AppCompatImageView).setColorFilter(attentionColor, PorterDuff.Mode.SRC_IN)
                        }
                        // Dismiss runs before the callback in every listener here, so the sheet is
                        // already closing when the caller reacts, for instance by showing the slot
                        // list.
                        selectAnotherTime.setOnClickListener {
                            bottomSheetDialog.dismiss()
                            onShowTimeSlots()
                        }
                    }
                }

                is TimeSlotReservationDialogMode.Change -> {
                    ComponentTimeslotReservationChangeDialogBinding.inflate(
                        inflater,
                        null,
                        false,
                    ).apply {
                        reservationTimeFrom.apply {
                            // The current reservation's time view is disabled, while the view
                            // showing the new time is left as it is.
                            root.isEnabled = false
                            time.text = mode.reservationTimeFrom
                        }
                        reservationTimeTo.time.text = mode.reservationTimeTo
                        // mode.duration is passed twice: first to pick the plural form, then as
                        // the format argument. This lets a duration of 1 and a duration of 5 get
                        // different word forms.
                        note.text = context.getString(
                            R.string.timeslot_reservation_confirmation_note,
                            context.getQuantityString(
                                R.plurals.slot_reservation_duration,
                                mode.duration,
                                mode.duration,
                            )
                        )
                        confirm.setOnClickListener {
                            bottomSheetDialog.dismiss()
                            onTimeSlotReserve()
                        }
                        cancel.setOnClickListener {
                            bottomSheetDialog.dismiss()
                            onClose()
                        }
                    }
                }

                is TimeSlotReservationDialogMode.Confirmation -> {
                    ComponentTimeslotReservationConfirmationDialogBinding.inflate(
                        inflater,
                        null,
                        false,
                    ).apply {
                        reservationTimeView.time.text = mode.reservationTime
                        // The formatted duration is built once and reused for both the note and
                        // the confirm button label, so the two always show the same text.
                        val duration = context.getQuantityString(
                            R.plurals.slot_reservation_duration,
                            mode.duration,
                            mode.duration,
                        )
                        note.text = context.getString(
                            R.string.timeslot_reservation_confirmation_note,
                            duration,
                        )
                        confirm.apply {
                            text = context.getString(
                                R.string.timeslot_reservation_confirmation_reserve_for,
                                duration,
                            )
                            setOnClickListener {
                                bottomSheetDialog.dismiss()
                                onTimeSlotReserve()
                            }
                        }
                        cancel.setOnClickListener {
                            bottomSheetDialog.dismiss()
                            onClose()
                        }
                    }
                }

                is TimeSlotReservationDialogMode.Expired -> {
                    ComponentTimeslotReservationExpiredDialogBinding.inflate(
                        inflater,
                        null,
                        false,
                    ).apply {
                        reservationTimeView.time.text = mode.reservationTime
                        // Expired offers only two ways out: picking another slot or closing.
                        showAvailableTimes.setOnClickListener {
                            bottomSheetDialog.dismiss()
                            onShowTimeSlots()
                        }
                        close.setOnClickListener {
                            bottomSheetDialog.dismiss()
                            onClose()
                        }
                    }
                }

                is TimeSlotReservationDialogMode.Expiring -> {
                    // Expiring has three buttons, each mapped to its own callback: going to
                    // checkout, cancelling the reservation, or just closing.
                    ComponentTimeslotReservationExpiringDialogBinding.inflate(
                        inflater,
                        null,
                        false,
                    ).apply {
                        reservationTimeView.time.text = mode.reservationTime
                        continueToCheckout.setOnClickListener {
                            bottomSheetDialog.dismiss()
                            onContinueToCheckout()
                        }
                        cancelReservation.setOnClickListener {
                            bottomSheetDialog.dismiss()
                            onTimeSlotCancel()
                        }
                        close.setOnClickListener {
                            bottomSheetDialog.dismiss()
                            onClose()
                        }
                    }
                }

                is TimeSlotReservationDialogMode.Info -> {
                    ComponentTimeslotReservationInfoDialogBinding.inflate(
                        inflater,
                        null,
                        false,
                    ).apply {
                        reservationTimeView.time.text = mode.reservationTime
                        // Remaining reservation time in seconds, never negative
                        val remainingSeconds = TimeUnit.MILLISECONDS
                            .toSeconds(
                                mode
                                    .reservationValidTo
                                    .time
                                    .minus(System.currentTimeMillis())
                            )
                            .coerceAtLeast(0)
                        // The duration text is paired with a color span: grey while more than 5
                        // seconds remain, and red at 5 seconds or less, so the clamped 0 case is
                        // always red. Minutes are truncated, so any value under 60 seconds already
                        // shows as 0 minutes, whichever color it gets.
                        val spanWrapper = StringSpanWrapper(
                            ReservationDurationHelper.formatDuration(
                                context,
                                TimeUnit.SECONDS.toMinutes(remainingSeconds).toInt()
                            ),
                            ForegroundColorSpan(
                                ContextCompat.getColor(
                                    context,
                                    if (remainingSeconds > 5) {
                                        R.color.ds_grey_60
                                    } else {
                                        R.color.ds_red_60
                                    },
                                ),
                            ),
                        )
                        // The wrapper's text is first placed into the note string.
                        // applyWrapperSpans then receives the wrapper so its color span can be
                        // applied to the composed text.
                        note.text = context.getString(
                            R.string.timeslot_reservation_reserve_delivery_time_for,
                            spanWrapper.text,
                        ).applyWrapperSpans(spanWrapper)
                        // takeIf on the context yields null when subOrderValidTill is empty, so no
                        // string is formatted and reservedNote stays null.
                        val reservedNote = context
                            .takeIf { mode.subOrderValidTill.isNotEmpty() }
                            ?.getString(
                                R.string.timeslot_reservation_reserved_note,
                                mode.subOrderValidTill,
                            )
                            ?.toHtmlSpanned()
                        // The same reservedNote drives both the text and its icon. When it is null
                        // or empty, the icon is GONE, which keeps the two in step.
                        info.setTextOrHide(reservedNote)
                        infoImage.visibility = if (reservedNote.isNullOrEmpty()) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                        // Changing the reserved time reuses onShowTimeSlots, the same callback
                        // used to choose another time in the CannotReserve, Expired and SoldOut
                        // modes.
                        changeReservedTime.setOnClickListener {
                            bottomSheetDialog.dismiss()
                            onShowTimeSlots()
                        }
                        cancelReservation.setOnClickListener {
                            bottomSheetDialog.dismiss()
                            onTimeSlotCancel()
                        }
                        close.setOnClickListener {
                            bottomSheetDialog.dismiss()
                            onClose()
                        }
                    }
                }

                is TimeSlotReservationDialogMode.SoldOut -> {
                    ComponentTimeslotReservationSoldOutDialogBinding.inflate(
                        inflater,
                        null,
                        false,
                    ).apply {
                        with (reservationTimeView) {
                            val attentionColor = ContextCompat.getColor(context, R.color.ds_red_60)
                            time.text = mode.reservationTime
                            time.setTextColor(attentionColor)
                            (icon as AppCompatImageView).setColorFilter(attentionColor, PorterDuff.Mode.SRC_IN)
                        }
                        selectAnotherTime.setOnClickListener {
                            bottomSheetDialog.dismiss()
                            onShowTimeSlots()
                        }
                    }
                }

                is TimeSlotReservationDialogMode.Result -> {
                    ComponentTimeslotReservationResultDialogBinding.inflate(
                        inflater,
                        null,
                        false,
                    ).apply {
                        // The result view gets its title and subtitle resource IDs directly from
                        // the mode. This branch sets no listeners, so none of the callbacks runs
                        // from it.
                        result.setModel(
                            model = ConfirmationResultView.ConfirmationResultModel(
                                subtitleRes = mode.subTitle,
                                titleRes = mode.title,
                                iconRes = 1,
                            )
                        )

                    }
                }
            }.root
        )
    }
    // Only the wrapper root is set as content; the mode's view reaches the screen through the
    // wrapper's frame.
    bottomSheetDialog.setContentView(dialogContent.root)
    // The dialog is not shown here, so the caller must call show on it.
    return bottomSheetDialog
}

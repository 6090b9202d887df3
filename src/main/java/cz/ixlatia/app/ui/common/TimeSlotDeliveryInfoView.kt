/*
 * A compound view that shows one line of styled time-slot delivery text next to an image,
 * rebuilding that text from its Model. Assigning model calls render, which builds a list of styled
 * segments and either shows a reserved slot with its remaining minutes or shows the next delivery
 * window, plus a reserve prompt when reservation is enabled. While attached, a timer repeats
 * render every 15 seconds so the countdown stays current, but only if the slot was already
 * reserved when the view was attached.
 */
package cz.ixlatia.app.ui.common

import android.content.Context
import android.text.style.TextAppearanceSpan
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.sezamo.app.R
import cz.ixlatia.common.StringSpanWrapper
import cz.ixlatia.common.setTextOrHide
import formatting.RemainingTimeHelper
import spannable.aztecFromList
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import app.ui.binding4.TextLayoutBinding

/**
 * Use this view to display information about time slot delivery.
 */
class TimeSlotDeliveryInfoView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    // Binds the inflated layout, failing when a required child view is missing
    private val binding: TextLayoutBinding = run {
        val view = View.inflate(context, R.layout.widget_time_slot_delivery_info, this)
        var missingId = R.id.imageView
        // The image view is only checked for presence; the binding keeps just the root and the
        // text view.
        if (ViewBindings.findChildViewById<ImageView>(view, R.id.imageView) != null) {
            missingId = R.id.reservationInfo
            val reservationInfo = ViewBindings.findChildViewById<TextView>(view, R.id.reservationInfo)
            if (reservationInfo != null) {
                return@run TextLayoutBinding(view as ConstraintLayout, reservationInfo)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
    var model: Model = Model()
        set(value) {
            field = value
            render()
        }

    /**
     * Holds the timer created in onAttachedToWindow so that onDetachedFromWindow can cancel it.
     */
    private var refreshTimer: Timer? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        if (model.slotReserved) {
            val attachedTimer = Timer().also {
                refreshTimer = it
            }
            val refreshPeriod = TimeUnit.SECONDS.toMillis(15)
            val task = object : TimerTask() {
                override fun run() {
                    // TimerTask runs on the timer's own thread, so post moves render onto the
                    // view's UI thread.
                    post {
                        render()
                    }
                }
            }
            // A zero delay renders at once, then again every 15,000 ms.
            attachedTimer.scheduleAtFixedRate(task, 0, refreshPeriod)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // This stops further runs, but a render already posted can still run once after detaching.
        refreshTimer?.cancel()
    }

    fun render() {
        // The listener reads the model property when clicked, so it always uses the current model.
        binding.root.setOnClickListener { model.onClick(it) }
        // A past deadline gives a negative count, which is clamped to 0. For example, 150,000 ms
        // ahead is 150 seconds, shown as 2 minutes because toMinutes truncates.
        val countDown = (model.slotReservationUntil.time - System.currentTimeMillis())
        val remainingSeconds = TimeUnit.MILLISECONDS.toSeconds(countDown).takeIf { it >= 0 }
            ?: 0L
        val spans = mutableListOf<StringSpanWrapper>()

        // A reserved slot whose time has run out falls to the else branch and shows the next
        // delivery window instead.
        if (model.slotReserved && remainingSeconds > 0) {
            spans.add(
                StringSpanWrapper(
                    model.reservationTimeWindow,
                    TextAppearanceSpan(
                        context,
                        R.style.App_Custom_TextAppearance_Body_S_Semibold_Green
                    )
                )
            )
            spans.add(
                StringSpanWrapper(
                    context.getString(R.string.slot_reserved_for),
                    TextAppearanceSpan(
                        context,
                        R.style.App_DS_TextAppearance_Body_S_Regular
                    )
                )
            )
            spans.add(
                RemainingTimeHelper.minutesSpan(
                    context,
                    TimeUnit.SECONDS.toMinutes(remainingSeconds).toInt()
                )
            )
        } else {
            spans.add(
                StringSpanWrapper(
                    model.nextDeliveryTimeWindow,
                    TextAppearanceSpan(
                        context,
                        R.style.App_Custom_TextAppearance_Body_S_Semibold_Green
                    )
                )
            )
            if (model.slotReservationEnabled) {
                spans.add(
                    StringSpanWrapper(
                        context.getString(R.string.reserve_a_slot),
                        TextAppearanceSpan(
                            context,
                            R.style.App_Custom_TextAppearance_Body_S_Regular_Grey
                        )
                    )
                )
            }
        }

        // The segment texts are joined with single spaces and passed to aztecFromList together
        // with the segments.
        binding.text.setTextOrHide(aztecFromList(spans.joinToString(" ") { sw -> sw.text }, spans))
    }

    /**
     * With all defaults, slotReservationUntil is the model's creation time and slotReserved is
     * false, so render shows only the empty next-delivery window.
     */
    data class Model(
        val reservationTimeWindow: String = "",
        val nextDeliveryTimeWindow: String = "",
        val slotReservationUntil: Date = Date(),       // time until which the slot stays reserved
        val slotReservationEnabled: Boolean = false,   // customer can reserve a slot by an action
        val slotReserved: Boolean = false,             // customer has reserved a slot
        val onClick: (View) -> Unit = {}
    )

    companion object {
        const val DEFAULT_INDEX = 0
    }
}

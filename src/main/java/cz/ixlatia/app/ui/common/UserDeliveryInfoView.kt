/*
 * A header widget that shows the delivery address, either a reserved slot with its remaining
 * minutes or the next delivery window, the user's avatar and a notification icon, plus a tutorial
 * balloon for each new tutorial. Assigning model rebinds everything through bindContent. If a slot
 * is reserved when the view is attached, a Timer posts RefreshRunnable to the UI thread every 15
 * seconds, so the remaining time is recomputed. shownTutorial is kept across rebinds so the same
 * tutorial balloon is not shown twice. Click listeners and notification visibility are set by
 * separate calls.
 */
package cz.ixlatia.app.ui.common

import android.content.Context
import android.text.style.TextAppearanceSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.viewbinding.ViewBindings

import com.sezamo.app.R
import com.skydoves.balloon.Balloon

import app.ui.binding4.UserDeliveryInfoBinding
import app.ui.scale.TooltipFactory
import cz.ixlatia.common.StringSpanWrapper
import cz.ixlatia.common.setTextOrHide
import cz.ixlatia.domain.model.tutorial.TutorialAnchor
import cz.ixlatia.domain.model.tutorial.TutorialPage
import cz.ixlatia.ds.components.profile.UserProfileIcon
import formatting.remainingTimeSpan
import spannable.toSpannableFromList

import java.util.Date
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

class UserDeliveryInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs) {

    private val binding: UserDeliveryInfoBinding
    /**
     * Created only in onAttachedToWindow and cancelled on detach.
     */
    private var refreshTimer: Timer? = null
    /**
     * Last tutorial handed to a balloon; a rebind with an equal tutorial shows nothing.
     */
    private var shownTutorial: TutorialPage? = null

    init {
        // With this view as root, the layout's children are attached here and the returned view is
        // this widget, which is why the cast to ConstraintLayout below holds.
        val view = View.inflate(context, R.layout.widget_user_delivery_info, this)
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        // Each required child must exist; otherwise the constructor throws a NullPointerException
        // naming the missing resource.
        val avatar = ViewBindings.findChildViewById<UserProfileIcon>(view, R.id.avatar)
            ?: throw missingView(R.id.avatar)
        val imgNotification = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgNotification)
            ?: throw missingView(R.id.imgNotification)
        val imgNotificationBadge = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgNotificationBadge)
            ?: throw missingView(R.id.imgNotificationBadge)
        val subtitle = ViewBindings.findChildViewById<TextView>(view, R.id.subtitle)
            ?: throw missingView(R.id.subtitle)
        val title = ViewBindings.findChildViewById<TextView>(view, R.id.title)
            ?: throw missingView(R.id.title)
        binding = UserDeliveryInfoBinding(
            view as ConstraintLayout,
            avatar,
            imgNotification,
            imgNotificationBadge,
            subtitle,
            title,
        )
    }

    /**
     * Every assignment rebinds at once; the default Model shows empty texts and no reservation.
     */
    var model: Model = Model()
        set(value) {
            field = value
            bindContent()
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Refreshes the remaining reservation time while a slot is reserved
        if (model.slotReserved) {
            refreshTimer = Timer().apply {
                scheduleAtFixedRate(object : TimerTask() {
                    override fun run() {
                        // TimerTask runs on the timer's own thread, so the rebind is posted to the
                        // view's UI thread.
                        post(RefreshRunnable(this@UserDeliveryInfoView))
                    }
                }, 0, TimeUnit.SECONDS.toMillis(15))
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (refreshTimer != null) {
            refreshTimer?.cancel()
        }
    }

    /**
     * Only temporary: the next bindContent sets the model's name and URL again.
     */
    fun clearAvatar() {
        binding.avatar.setData(
            UserProfileIcon.WidgetProfileInfo(
                avatarUrl = null,
                name = null,
            ),
        )
    }

    fun setOnNotificationClickListener(listener: () -> Unit) {
        binding.imgNotification.setOnClickListener { listener() }
    }

    fun setOnAvatarClickListener(listener: () -> Unit) {
        binding.avatar.setOnClickListener { listener() }
    }

    fun showTutorialBalloon(item: TutorialPage, target: View) {
        // The !! throws unless the view sits in a tree with a lifecycle owner, so it needs an
        // attached view.
        TooltipFactory.createTitleTooltip(context, binding.root.findViewTreeLifecycleOwner()!!, item.title, item.text)
            .showAlignTop(target)
    }

    fun setNotificationVisibility(visible: Boolean, hasUnreadNotifications: Boolean) {
        binding.imgNotification.visibility = if (visible) VISIBLE else GONE
        // The badge appears only when the icon itself is visible and unread notifications exist.
        binding.imgNotificationBadge.visibility = if (visible && hasUnreadNotifications) VISIBLE else GONE
    }

    /**
     * Returns null when the model has no tutorial, otherwise Unit.
     */
    fun bindContent(): Unit? {
        binding.root.setOnClickListener { model.onItemClicked() }
        binding.title.setTextOrHide(text = model.deliveryAddress)
        // Example: reserved until 10:30:00 at 10:27:30 gives 150000 ms, 150 s, and 2 minutes
        // below; a time already past turns negative and is clamped to 0.
        val finishUntilMillis = model.slotReservationUntil.time - System.currentTimeMillis()
        val finishUntilInSeconds = TimeUnit.MILLISECONDS.toSeconds(finishUntilMillis).let {
            if (it >= 0) it else 0
        }
        val spans = mutableListOf<StringSpanWrapper>()
        // A reservation whose time has run out falls through to the next delivery window.
        if (model.slotReserved && finishUntilInSeconds > 0) {
            spans.apply {
                add(
                    StringSpanWrapper(
                        model.reservationTimeWindow,
                        TextAppearanceSpan(context, R.style.App_Custom_TextAppearance_Body_S_Semibold_PrimaryColor)
                    )
                )
                add(
                    StringSpanWrapper(
                        context.getString(R.string.slot_reserved_for),
                        TextAppearanceSpan(context, R.style.App_Custom_TextAppearance_Body_S_Semibold_PrimaryColor)
                    )
                )
                // Minutes are truncated, so 59 remaining seconds show 0 minutes.
                add(
                    remainingTimeSpan(
                        context,
                        TimeUnit.SECONDS.toMinutes(finishUntilInSeconds).toInt()
                    )
                )
            }
        } else {
            spans.apply {
                add(
                    StringSpanWrapper(
                        model.nextDeliveryTimeWindow,
                        TextAppearanceSpan(context, R.style.App_Custom_TextAppearance_Body_S_Semibold_PrimaryColor)
                    ),
                )

                // The hint to reserve a slot is added only when reservation is enabled.
                if (model.slotReservationEnabled) {
                    add(
                        StringSpanWrapper(
                            context.getString(R.string.reserve_a_slot),
                            TextAppearanceSpan(context, R.style.App_Custom_TextAppearance_Body_S_Regular_Grey),
                        ),
                    )
                }
            }
        }
        // Parts are joined with single spaces, e.g. window, label and remaining time form one
        // line.
        val spannableString = spans.joinToString(" ") { it.text }.toSpannableFromList(spans)
        binding.subtitle.setTextOrHide(spannableString)
        binding.avatar.setData(
            UserProfileIcon.WidgetProfileInfo(
                name = model.name,
                avatarUrl = model.avatarUrl,
            ),
        )

        return model.tutorial?.let { tutorial ->
            if (tutorial == shownTutorial) return@let
            shownTutorial = tutorial
            // Only DELIVERY and PROFILE anchor a balloon; any other anchor is still recorded as
            // shown.
            when (tutorial.anchor) {
                TutorialAnchor.DELIVERY -> showTutorialBalloon(tutorial, binding.subtitle)
                TutorialAnchor.PROFILE -> showTutorialBalloon(tutorial, binding.avatar)
                else -> Unit
            }
        }
    }

    /**
     * slotReservationUntil defaults to the moment of construction, so a default model has no
     * remaining time.
     */
    data class Model(
        val deliveryAddress: String = "",
        val reservationTimeWindow: String = "",
        val nextDeliveryTimeWindow: String = "",
        val slotReservationUntil: Date = Date(),
        val slotReservationEnabled: Boolean = false,
        val slotReserved: Boolean = false,
        val avatarUrl: String = "",
        val onItemClicked: () -> Unit = NoOpAction,
        val name: String? = null,
        val tutorial: TutorialPage? = null,
    )
}

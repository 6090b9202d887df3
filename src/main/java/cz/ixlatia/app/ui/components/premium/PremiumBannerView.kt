/*
 * Custom banner view that inflates its layout into itself, gathers the children into a binding,
 * and renders a PremiumBannerModel into them. Init reads the XML attributes into a model and
 * assigns it, which runs the model setter. Each later assignment re-renders every part of the
 * banner. Of four buttons, at most one is shown, chosen by buttonMode and hasButton. Click
 * listeners are bound on every render but look up the current model only at click time.
 */
package cz.ixlatia.app.ui.components.premium

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.sezamo.app.R
import cz.ixlatia.app.ui.components.premium.widgets.PremiumWidget
import cz.ixlatia.common.replaceBrandNames
import cz.ixlatia.common.setTextOrHide
import app.ui.binding4.PremiumBannerBinding

/**
 * Only the two-argument constructor exists, so the view is built from XML or with an explicit
 * AttributeSet.
 */
class PremiumBannerView
constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    // Assigned in init before the first model assignment that runs the setter, so the setter
    // always finds it set.
    private val binding: PremiumBannerBinding
    // Holds one button per ButtonMode; the setter uses it to pick which button gets the text and
    // visibility.
    private val buttons: Map<ButtonMode, Button>

    // This default goes straight to the backing field and does not run the setter; the first
    // render happens at the assignment in init.
    var model: PremiumBannerModel = PremiumBannerModel()
        set(value) {
            field = value

            binding.image.apply {
                // A null icon leaves the previously set image resource in place.
                value.icon?.let { setImageResource(it) }
                isVisible = !value.imageHidden
            }

            binding.badge.setTextOrHide(value.badge)
            binding.title.setTextOrHide(value.title)
            binding.message.setTextOrHide(value.message)

            binding.customContent.apply {
                // Custom content is replaced on every assignment; refresh is called only after the
                // widget's view is attached.
                removeAllViews()
                value.customContent?.let {
                    addView(it.view)
                    it.refresh()
                }
                // Visible only when the model supplied a widget.
                isVisible = childCount > 0
            }

            binding.expandButtonBackground.isVisible = value.expandButtonVisible
            // The lambda reads the model property when clicked, so it calls whichever listener the
            // current model holds.
            binding.expandButtonBackground.setOnClickListener { model.expandIconClickListener?.invoke(it) }

            binding.expandButtonIcon.isVisible = value.expandButtonVisible
            binding.expandButtonIcon.setOnClickListener { model.expandIconClickListener?.invoke(it) }

            // Only the selected button gets new text; the other three keep whatever text they had.
            buttons[value.buttonMode]?.let {
                it.text = value.buttonText
            }

            // For example, buttonMode SECONDARY with hasButton true shows only buttonSecondary,
            // and hasButton false hides all four.
            buttons.forEach { (mode, button) ->
                button.isVisible = mode == value.buttonMode && value.hasButton
            }

            // All four buttons share one callback, and the clicked View is passed to it.
            binding.buttonPrimary.setOnClickListener { model.onButtonClickListener?.invoke(it) }
            binding.buttonPrimaryFullWidth.setOnClickListener { model.onButtonClickListener?.invoke(it) }
            binding.buttonSecondary.setOnClickListener { model.onButtonClickListener?.invoke(it) }
            binding.buttonSecondaryFullWidth.setOnClickListener { model.onButtonClickListener?.invoke(it) }
        }

    init {
        // Because this view is given as the root, the layout is attached to it and the returned
        // view is this ConstraintLayout itself.
        val view = View.inflate(context, R.layout.widget_premium_banner, this)

        // Finds a child of the inflated layout, failing with the resource name when it is missing
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

        val badgeView = requireChild<TextView>(R.id.badge)
        val buttonPrimary = requireChild<MaterialButton>(R.id.buttonPrimary)
        val buttonPrimaryFullWidth = requireChild<MaterialButton>(R.id.buttonPrimaryFullWidth)
        val buttonSecondary = requireChild<MaterialButton>(R.id.buttonSecondary)
        val buttonSecondaryFullWidth = requireChild<MaterialButton>(R.id.buttonSecondaryFullWidth)
        // The two barriers are checked for presence only and are not kept in the binding.
        requireChild<Barrier>(R.id.buttonsBarrier)
        val customContentView = requireChild<FrameLayout>(R.id.customContent)
        val expandButtonBackground = requireChild<ImageView>(R.id.expandButtonBackground)
        val expandButtonIcon = requireChild<ImageView>(R.id.expandButtonIcon)
        val imageView = requireChild<ImageView>(R.id.image)
        val messageView = requireChild<TextView>(R.id.message)
        val titleView = requireChild<TextView>(R.id.title)
        requireChild<Barrier>(R.id.topBarrier)

        binding = PremiumBannerBinding(
            view as ConstraintLayout,
            badgeView,
            buttonPrimary,
            buttonPrimaryFullWidth,
            buttonSecondary,
            buttonSecondaryFullWidth,
            customContentView,
            expandButtonBackground,
            expandButtonIcon,
            imageView,
            messageView,
            titleView
        )
        buttons = mapOf(
            ButtonMode.PRIMARY to binding.buttonPrimary,
            ButtonMode.PRIMARY_FULL_WIDTH to binding.buttonPrimaryFullWidth,
            ButtonMode.SECONDARY to binding.buttonSecondary,
            ButtonMode.SECONDARY_FULL_WIDTH to binding.buttonSecondaryFullWidth,
        )

        val typedArray =
            context.obtainStyledAttributes(
                attrs,
                R.styleable.PremiumBannerView,
                0,
                0
            )

        // Falls back to the bundled premium icon when the attribute is absent.
        val icon =
            typedArray.getResourceId(
                R.styleable.PremiumBannerView_icon,
                R.drawable.ic_premium_icon_no_bg
            )
        val badge = typedArray.getString(R.styleable.PremiumBannerView_badge)?.replaceBrandNames()
        val title = typedArray.getString(R.styleable.PremiumBannerView_title)?.replaceBrandNames()
        val message =
            typedArray.getString(R.styleable.PremiumBannerView_message)?.replaceBrandNames()
        // The XML integer is used as the enum ordinal; absent means 0, which is PRIMARY, and a
        // value outside 0 to 3 throws ArrayIndexOutOfBoundsException.
        val buttonMode = ButtonMode.values()[typedArray.getInt(
            R.styleable.PremiumBannerView_buttonMode,
            0
        )]
        val buttonText =
            typedArray.getString(R.styleable.PremiumBannerView_buttonText).toString()
                .replaceBrandNames()
        val hasButton =
            typedArray.getBoolean(R.styleable.PremiumBannerView_hasButton, false)
        val imageHidden = typedArray.getBoolean(R.styleable.PremiumBannerView_imageHidden, false)

        // Runs the setter and renders the banner; customContent and both listeners start as null.
        model = PremiumBannerModel(
            icon = icon,
            badge = badge,
            title = title,
            message = message,
            buttonMode = buttonMode,
            buttonText = buttonText,
            hasButton = hasButton,
            imageHidden = imageHidden
        )

        // Recycled only after every attribute has been read.
        typedArray.recycle()
    }

    // Declaration order matters because the buttonMode attribute is read by ordinal.
    enum class ButtonMode {
        PRIMARY, PRIMARY_FULL_WIDTH, SECONDARY, SECONDARY_FULL_WIDTH
    }

    // customContent and onButtonClickListener are vars, and changing them does not re-render. A
    // new onButtonClickListener still takes effect on the next click because the listeners read it
    // from the model.
    data class PremiumBannerModel(
        val icon: Int? = null,
        val badge: CharSequence? = null,
        val title: CharSequence? = null,
        val message: CharSequence? = null,
        val buttonMode: ButtonMode = ButtonMode.PRIMARY,
        val buttonText: String? = null,
        val hasButton: Boolean = false,
        val imageHidden: Boolean = false,
        var customContent: PremiumWidget? = null,
        var onButtonClickListener: ((View) -> Unit)? = null,
        val expandButtonVisible: Boolean = false,
        val expandIconClickListener: ((View) -> Unit)? = null
    )
}

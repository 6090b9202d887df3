/*
 * Shows one Announcement as a Material card with an accent strip, icon, title, message, optional
 * close icon and optional action button, and reports user actions to an
 * AnnouncementActionListener. In init, bindViews looks up the inflated children and fills them
 * either from XML attributes or with the empty state. After that, assigning the announcement
 * property rebinds every child and resets the toggle state. bindMessage, onClick and the expanded
 * flag work together: each rebind with non-empty additional content flips expanded and swaps the
 * message between two texts, each ending in an underlined label. MessageTextWatcher hides the
 * message whenever it ends up empty.
 */
package cz.ixlatia.ds.components.announcement

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.LayerDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.animation.core.g_2
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView

import com.sezamo.app.R

import cz.ixlatia.common.hideView
import cz.ixlatia.common.linkifyUrls
import cz.ixlatia.common.show

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat

import app.ui.binding3.AnnouncementViewBinding

import android.transition.TransitionManager

import androidx.viewbinding.ViewBindings

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Implements View.OnClickListener itself, so taps on both the card and the message TextView reach
 * the same onClick.
 */
class AnnouncementView(context: Context, attrs: AttributeSet?) : MaterialCardView(context, attrs), View.OnClickListener {

    // Selects how the message text expands, see bindMessage
    private val displayMode: Int = 1
    /**
     * Fallback accent used when the announcement is null, and for any XML variant value other than
     * 1, 2 or 3, including an absent attribute.
     */
    private val defaultVariant: AnnouncementAccent = AnnouncementAccent.Informative
    /**
     * Icon used when there is no announcement and when the view is filled from XML attributes,
     * which have no icon attribute.
     */
    private val defaultIcon: AnnouncementIcon = AnnouncementIcon.Unknown

    private var _binding: AnnouncementViewBinding? = null
    /**
     * Set once in bindViews during init, so reading it earlier throws NullPointerException; it is
     * internal so MessageTextWatcher can reach the message view.
     */
    internal val binding: AnnouncementViewBinding
        get() = _binding!!
    /**
     * Mutated copy of the background drawable, so that applyVariant replacing its strip layer
     * leaves other users of the same drawable resource unaffected.
     */
    private var _background: LayerDrawable? = null
    private val background: LayerDrawable
        get() = _background!!
    /**
     * Starts true and is reset to true by the announcement setter, so the first text shown depends
     * only on which bindMessage branch runs, not on earlier taps.
     */
    private val expanded = AtomicBoolean(true)

    var announcementClickListener: AnnouncementActionListener? = null
    /**
     * When false, taps still reach announcementClickListener but no longer toggle the message
     * text.
     */
    var expendable = true

    /**
     * Ignores outside calls; bindViews sets the fixed elevation through super.
     */
    override fun setCardElevation(elevation: Float) {
        // Disabled
    }

    override fun setRadius(radius: Float) {
        // Disabled
    }

    /**
     * Forces wrap-content height on any params assigned from outside, so the card always sizes to
     * its contents.
     */
    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        super.setLayoutParams(params)
    }

    /**
     * Assigning null restores the empty look: default icon and variant, an empty (and so hidden)
     * message, no close icon, no button and no click handling.
     */
    var announcement: Announcement? = null
        set(value) {
            field = value
            expanded.set(true)

            value?.let {
                with(binding) {
                    // The title is parsed as legacy-mode HTML, and a missing title becomes an
                    // empty string.
                    title.text = androidx.core.text.HtmlCompat.fromHtml(value.title?.resolveText(title.context).orEmpty(), androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY)
                    message.bindMessage(
                        content = value.content.resolveText(title.context),
                        additionalContent = value.additionalContent?.resolveText(title.context)
                    )
                    icon.setImageResource(value.icon.getDrawableResId())
                    applyVariant(value.variant)
                    // The card is tappable only when the additional content resolves to non-empty
                    // text; null or empty text both give false.
                    isClickable = value.additionalContent?.resolveText(context)?.isNotEmpty() == true
                    // For example, id -1 with closeable true keeps the close icon hidden.
                    close.isVisible = value.id != -1L && value.closeable
                    value.button?.let { config ->
                        val text = config.buttonText?.resolveText(title.context)
                        // The button stays hidden when its text is null or empty, even if a link
                        // is set.
                        if(!text.isNullOrEmpty()) {
                            button.show()
                            button.text = text
                        } else {
                            button.hideView()
                        }
                    } ?: run {
                        button.hideView()
                    }
                }
            } ?: run {
                binding.title.text = null
                binding.message.bindMessage(null, null)
                binding.icon.setImageResource(defaultIcon.getDrawableResId())
                applyVariant(defaultVariant)
                binding.close.isVisible = false
                binding.button.hideView()
                isClickable = false
            }
        }

    init {
        val view = inflate(context, R.layout.widget_announcement, this)
        bindViews(view, attrs)
    }

    private fun bindViews(view: View, attrs: AttributeSet?) {
        // Fails fast, naming the resource of the first required child the layout lacks.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val containerView = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.announcementContainer)
            ?: missingView(R.id.announcementContainer)
        val buttonView = ViewBindings.findChildViewById<MaterialButton>(view, R.id.button) ?: missingView(R.id.button)
        val closeView = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.close) ?: missingView(R.id.close)
        // Only checked for presence; no reference is kept.
        ViewBindings.findChildViewById<Barrier>(view, R.id.headlineBarrier) ?: missingView(R.id.headlineBarrier)
        val iconView = ViewBindings.findChildViewById<ImageView>(view, R.id.icon) ?: missingView(R.id.icon)
        val messageView = ViewBindings.findChildViewById<TextView>(view, R.id.message) ?: missingView(R.id.message)
        val titleView = ViewBindings.findChildViewById<TextView>(view, R.id.title) ?: missingView(R.id.title)
        _binding = AnnouncementViewBinding(view, containerView, buttonView, closeView, iconView, messageView, titleView)
        // The cast allows null, but the background getter then throws on its first use on the next
        // line.
        _background = AppCompatResources.getDrawable(context, R.drawable.announcement_background)?.mutate() as LayerDrawable?
        binding.container.background = background
        setOnClickListener(this)
        binding.close.setOnClickListener {
            // Hides the whole card, not just the icon; neither the announcement nor the listener
            // is told.
            hideView()
        }
        binding.button.setOnClickListener {
            // Forwards only when an announcement, its button and a link all exist.
            announcement?.button?.buttonLink?.let { announcementClickListener?.onButtonLinkClicked(it) }
        }
        // Added before any text is bound, so the first bindMessage already hides an empty message.
        binding.message.addTextChangedListener(MessageTextWatcher(this))
        binding.message.setOnClickListener(::onClick)
        // Goes through super because the overrides above ignore calls.
        super.setRadius(context.resources.getDimensionPixelSize(R.dimen.announcement_corner_radius).toFloat())
        super.setCardElevation(context.resources.getDimensionPixelSize(R.dimen.ds_card_elevation).toFloat())
        // Reuses existing params if present, otherwise defaults to full width; height is wrap
        // content either way.
        val layoutParams = this.layoutParams ?: FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        super.setLayoutParams(layoutParams)
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AnnouncementView, 0, 0)
            // Maps the variant attribute: 1 to Positive, 2 to Warning, 3 to Negative; 0, a missing
            // attribute or any other number gives the default.
            val variant = when (typedArray.getInt(R.styleable.AnnouncementView_variant, 0)) {
                1 -> AnnouncementAccent.Positive
                2 -> AnnouncementAccent.Warning
                3 -> AnnouncementAccent.Negative
                else -> defaultVariant
            }

            val message = typedArray.getString(R.styleable.AnnouncementView_message)
            val title = typedArray.getString(R.styleable.AnnouncementView_title)
            val perex = typedArray.getString(R.styleable.AnnouncementView_perex)
            val buttonText = typedArray.getString(R.styleable.AnnouncementView_buttonText)
            typedArray.recycle()

            binding.title.text = title
            // The perex attribute becomes the main content and message becomes the toggled text,
            // matching the content/additionalContent order of the announcement path.
            binding.message.bindMessage(perex, message)
            binding.icon.setImageResource(defaultIcon.getDrawableResId())
            binding.button.text = buttonText
            applyVariant(variant)
        } else {
            // Without attributes the view starts in the empty state built by the announcement
            // setter.
            announcement = null
        }
    }

    /**
     * With expendable set and an announcement present, animates the next layout change and rebinds
     * the message, which flips expanded. The listener is then called in every case, even when the
     * announcement is null.
     */
    override fun onClick(v: View?) {
        if (expendable) {
            announcement?.let {
                TransitionManager.beginDelayedTransition(this, null)
                binding.message.bindMessage(
                    it.content.resolveText(context),
                    it.additionalContent?.resolveText(context)
                )
            }
        }
        announcementClickListener?.onAnnouncementClicked(announcement)
    }

    /**
     * One accent colour resource drives the close tint, the icon tint, the strip layer and the
     * ripple, so all four change together.
     */
    private fun applyVariant(variant: AnnouncementAccent) {
        binding.close.imageTintList = AppCompatResources.getColorStateList(context, variant.getAccentColorResId())
        binding.icon.imageTintList = AppCompatResources.getColorStateList(context, variant.getAccentColorResId())
        // Only takes effect if the background contains a layer with the strip id.
        background.setDrawableByLayerId(R.id.strip, ColorDrawable(ContextCompat.getColor(context, variant.getAccentColorResId())))
        setRippleColorResource(variant.getAccentColorResId())
    }

    private fun TextView.bindMessage(
            content: String?,
            additionalContent: String?,
    ) {
        // The branch follows g_2.c applied to displayMode; any result other than 1 or 0 keeps the
        // current text but still relinkifies it.
        when (g_2.c(displayMode)) {
            1 -> {
                val textToShow = when {
                    // Short-circuits: with empty additional content neither compareAndSet runs and
                    // expanded stays as it is. Otherwise exactly one case succeeds, so each call
                    // flips the flag.
                    !additionalContent.isNullOrEmpty() && expanded.compareAndSet(false, true) -> {
                        appendUnderlinedText(
                                this@AnnouncementView.resources.getString(R.string.announcement_view_perex_more),
                                androidx.core.text.HtmlCompat.fromHtml(content.orEmpty(), androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY)
                        )
                    }
                    // In this branch, expanded true shows the additional content with the less
                    // label and sets the flag to false. Expanded false shows the content with the
                    // more label and sets it to true. The first bind after the setter therefore
                    // shows the additional content.
                    !additionalContent.isNullOrEmpty() && expanded.compareAndSet(true, false) -> {
                        appendUnderlinedText(
                            this@AnnouncementView.resources.getString(R.string.announcement_view_message_less),
                            androidx.core.text.HtmlCompat.fromHtml(additionalContent, androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY)
                        )
                    }
                    else -> androidx.core.text.HtmlCompat.fromHtml(content.orEmpty(), androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY)
                }
                text = textToShow
            }
            // Here, expanded false shows content and additional content joined by a line break,
            // with the less label. Expanded true shows the content alone with the more label. So
            // the first bind shows the short form and the first tap expands it.
            0 -> {
                val textToShow = when {
                    !additionalContent.isNullOrEmpty() && expanded.compareAndSet(false, true) -> {
                        appendUnderlinedText(
                            this@AnnouncementView.resources.getString(R.string.announcement_view_message_less),
                            androidx.core.text.HtmlCompat.fromHtml("${content}<br>${additionalContent}", androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY)
                        )
                    }
                    !additionalContent.isNullOrEmpty() && expanded.compareAndSet(true, false) -> {
                        appendUnderlinedText(
                            this@AnnouncementView.resources.getString(R.string.announcement_view_perex_more),
                            androidx.core.text.HtmlCompat.fromHtml(content.orEmpty(), androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY)
                        )
                    }
                    else -> androidx.core.text.HtmlCompat.fromHtml(content.orEmpty(), androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY)
                }
                text = textToShow
            }
        }
        // Runs after every bind, and reads announcementClickListener when a link is tapped, not
        // when the text is bound.
        linkifyUrls {
            announcementClickListener?.onTextLinkClicked(it)
        }
    }

    /**
     * onAnnouncementClicked can receive null when the card is tapped with no announcement set.
     */
    interface AnnouncementActionListener {
        fun onAnnouncementViewed(view: View, announcement: Announcement)
        fun onAnnouncementClicked(announcement: Announcement?)
        fun onButtonLinkClicked(url: String)
        fun onTextLinkClicked(url: String)
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Underlines only the appended label and keeps spans already in spanned. For example, "Hi"
         * and "L" give "Hi L", with the underline on index 3 alone.
         */
        private fun appendUnderlinedText(text: String, spanned: Spanned): SpannableStringBuilder {
            return SpannableStringBuilder()
                    .append(spanned)
                    .append(" ")
                    .append(SpannableString(text).apply {
                        setSpan(UnderlineSpan(), 0, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    })
        }
    }
}

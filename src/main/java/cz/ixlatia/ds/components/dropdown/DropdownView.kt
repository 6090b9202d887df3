/*
 * Shows a card holding either the selected item's label or a placeholder, and on click opens a
 * popup listing the items. Construction inflates the layout, checks its children, reads two
 * colours from XML attributes and paints the card. Assigning items, placeholder or selectedItem
 * does not repaint, so refreshAppearance must be called afterwards.
 */
package cz.ixlatia.ds.components.dropdown

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.material.card.MaterialCardView
import com.sezamo.app.R
import app.dropdown.DropdownData
import app.dropdown.DropdownListener
import app.dropdown.DropdownPopup
import app.dropdown.DropdownViewBinder
import dsbinding.DropdownBinding
import styleable.PriceTextStyleable
import androidx.viewbinding.ViewBindings

/**
 * DropdownView is a subclass of MaterialCardView that represents a dropdown menu.
 */
class DropdownView(
    context: Context, attrs: AttributeSet?
) : MaterialCardView(context, attrs) {

    /**
     * Listener for user interactions with the dropdown View.
     */
    var listener: DropdownListener? = null

    /**
     * Read on every click, so the popup lists whatever is held at that moment.
     */
    var items: List<DropdownData> = listOf()
    var placeholder: String? = null
    var selectedItem: DropdownData? = null

    /**
     * Tint for chevron and stroke when an item is selected; replaced by attribute index 0 when it
     * is declared in XML.
     */
    @ColorInt
    private var selectedColor = ContextCompat.getColor(this.context, R.color.ds_grey_60)

    /**
     * Same default as selectedColor; attribute index 1 overrides it.
     */
    @ColorInt
    private var placeholderColor = ContextCompat.getColor(this.context, R.color.ds_grey_60)

    private val binding: DropdownBinding

    /**
     * Holds the latest popup; each click builds a new one and replaces this reference.
     */
    var popupWindow: DropdownPopup? = null

    init {
        val view = View.inflate(this.context, R.layout.widget_dropdown, this)
        // Each required child must be present in the inflated layout
        val chevron = ViewBindings.findChildViewById<ImageView>(view, R.id.chevron)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.chevron))
        // Only checked for presence; this child is not kept in the binding.
        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.constraint)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.constraint))
        val firstLine = ViewBindings.findChildViewById<TextView>(view, R.id.first_line)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.first_line))
        binding = DropdownBinding(view, chevron, firstLine)

        // This first paint uses the default colours; the second call below applies any colours
        // read from attributes.
        refreshAppearance()

        // A click opens the items in a popup under the view, kept on the view while open.
        setOnClickListener { anchor ->
            DropdownPopup(this.context, anchor, items, DropdownViewBinder(this)).also { popupWindow = it }.show()
        }
        // The dimension is truncated to whole pixels.
        strokeWidth = resources.getDimension(R.dimen.ds_stroke_width).toInt()

        attrs?.let { attrSet ->
            val attributes = this.context.obtainStyledAttributes(attrSet, PriceTextStyleable.dropdownView, 0, 0)
            selectedColor = attributes.getColor(0, ContextCompat.getColor(this.context, R.color.ds_grey_60))
            placeholderColor = attributes.getColor(1, ContextCompat.getColor(this.context, R.color.ds_grey_60))
            attributes.recycle()
        }
        refreshAppearance()
    }

    fun refreshAppearance() {
        // A null selectedItem falls through to the placeholder branch, which shows empty text when
        // placeholder is null too.
        selectedItem?.let {
            binding.chevron.setColorFilter(selectedColor, PorterDuff.Mode.SRC_IN)
            binding.firstLine.setTextAppearance(R.style.Core_DS_TextAppearance_Body_S_Semibold)
            binding.firstLine.text = it.label
            strokeColor = selectedColor
        } ?: run {
            binding.chevron.setColorFilter(placeholderColor, PorterDuff.Mode.SRC_IN)
            binding.firstLine.setTextAppearance(R.style.Core_DS_TextAppearance_Body_S_Semibold_Grey)
            binding.firstLine.text = placeholder
            strokeColor = placeholderColor
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Closes any popup still open so it does not outlive the view.
        popupWindow?.dismiss()
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }

}

/*
 * A card that inflates widget_confirmation into itself, binds the title and subtitle text views by
 * hand, and, when created from XML, fills them from two styled attributes. Title and subtitle can
 * later be set from text or from string resource ids. bindViews has to run before any setter,
 * since the binding is assigned only there.
 */
package cz.ixlatia.app.ui.components.confirmation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.binding4.ConfirmationWidgetBinding
import com.google.android.material.card.MaterialCardView
import com.sezamo.app.R
import cz.ixlatia.app.StyleableIds

class ConfirmationBoxView(context: Context, attrs: AttributeSet?) : MaterialCardView(context, attrs) {
    /**
     * Assigned only in bindViews; reading it earlier throws because it is lateinit.
     */
    private lateinit var binding: ConfirmationWidgetBinding

    init {
        // Passing this as the root attaches the layout's views as children of the card.
        val view = inflate(context, R.layout.widget_confirmation, this)
        bindViews(view)
        attrs?.let {
            val a = context.obtainStyledAttributes(attrs, StyleableIds.pairAttrIds, R.style.ConfirmationWidget_CardView, R.style.ConfirmationWidget_CardView)
            // In pairAttrIds the title is at index 1 and the subtitle at index 0; an absent
            // attribute gives null.
            val title = a.getString(1)
            val subtitle = a.getString(0)
            a.recycle()

            setTitle(title)
            setSubtitle(subtitle)
        } ?: run {
            // Without attributes both texts are cleared.
            setTitle(null)
            setSubtitle(null)
        }
    }

    fun setTitle(newTitle: String?) {
        binding.title.text = newTitle
    }

    fun setSubtitle(newSubtitle: CharSequence?) {
        binding.subtitle.text = newSubtitle
    }

    /**
     * The Int overloads take string resource ids.
     */
    fun setTitle(newTitle: Int) {
        binding.title.setText(newTitle)
    }

    fun setSubtitle(newSubtitle: Int) {
        binding.subtitle.setText(newSubtitle)
    }

    private fun bindViews(view: View) {
        // Remembers the id of the view being looked up, so a missing one can be reported.
        var id = R.id.contentWrapper
        // Views are checked in the order contentWrapper, subtitle, successIcon, title; id holds
        // the one being checked, so if successIcon is missing the exception names successIcon.
        if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.contentWrapper) != null) {
            id = R.id.subtitle
            val subtitle = ViewBindings.findChildViewById<TextView>(view, R.id.subtitle)
            if (subtitle != null) {
                id = R.id.successIcon
                if (ViewBindings.findChildViewById<ImageView>(view, R.id.successIcon) != null) {
                    id = R.id.title
                    val title = ViewBindings.findChildViewById<TextView>(view, R.id.title)
                    if (title != null) {
                        // contentWrapper and successIcon must exist but are not kept in the
                        // binding.
                        binding = ConfirmationWidgetBinding(view, subtitle, title)
                        return
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}

/*
 * Inflates the title and subtitle row and builds its binding, looking up the subtitle view first
 * and then the title view.
 */
package cz.ixlatia.online.vouchers.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import bindings.TitleSubtitleItemBinding
import com.google.android.material.textview.MaterialTextView
import com.sezamo.app.R

internal object TitleSubtitleFactory :
    Function2<LayoutInflater, ViewGroup, TitleSubtitleItemBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): TitleSubtitleItemBinding {
        val view = inflater.inflate(R.layout.list_item_vouchers_title_subtitle, parent, false)

        // id tracks the view being looked up, so the exception names the first missing one; if
        // subtitle is absent, title is never checked.
        var id = R.id.subtitle
        val subtitle = ViewBindings.findChildViewById<MaterialTextView>(view, id)
        if (subtitle != null) {
            id = R.id.title
            val title = ViewBindings.findChildViewById<MaterialTextView>(view, id)
            if (title != null) {
                // Reached only when both views exist; the root cast throws unless the layout root
                // is a ConstraintLayout.
                return TitleSubtitleItemBinding(
                    root = view as ConstraintLayout,
                    subtitle = subtitle,
                    title = title
                )
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}

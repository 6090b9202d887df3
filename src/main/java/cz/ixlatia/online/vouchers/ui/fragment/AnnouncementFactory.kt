/*
 * Creates the binding for an announcement row. It inflates the row layout without attaching it to
 * the parent, finds the announcement text view and wraps both, failing at once when that view is
 * absent.
 */
package cz.ixlatia.online.vouchers.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding.TextItemBinding
import com.sezamo.app.R

internal object AnnouncementFactory : Function2<LayoutInflater, ViewGroup, TextItemBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): TextItemBinding {
        val view = inflater.inflate(R.layout.list_item_vouchers_announcement, parent, false)
        // The exception message gives the resource name of the missing ID rather than its number.
        val announcement = ViewBindings.findChildViewById<TextView>(view, R.id.announcement)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.announcement)
            )
        return TextItemBinding(view as ConstraintLayout, announcement)
    }
}

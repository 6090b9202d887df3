/*
 * Inflates the benefit row layout and binds its two required child views, throwing if either one
 * is missing.
 */
package app.ui.benefit

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.textview.MaterialTextView
import com.sezamo.app.R
import androidx.viewbinding.ViewBindings
import viewbinding.ListItemBenefitBinding

object BenefitItemInflater : (LayoutInflater, ViewGroup) -> ListItemBenefitBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ListItemBenefitBinding {
        // The view is not attached to the parent, which is passed only for layout parameters.
        val view = inflater.inflate(R.layout.list_item_benefit, parent, false)
        // Id of the child view currently being looked up, reported if it is missing
        var id = R.id.content
        val content = ViewBindings.findChildViewById<android.view.View>(view, R.id.content) as MaterialTextView?
        if (content != null) {
            // The lookup target now moves to the image, so a failure from here on reports the
            // image's name instead of the content's.
            id = R.id.image
            val image = ViewBindings.findChildViewById<android.view.View>(view, R.id.image) as ImageView?
            if (image != null) {
                // The layout's root must be a ConstraintLayout, or this cast throws.
                return ListItemBenefitBinding(view as ConstraintLayout, content, image)
            }
        }
        // The id names whichever lookup failed: if content is found but image is not, id is
        // R.id.image.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}

/*
 * Inflates the image row layout without attaching it to its parent and wraps its ConstraintLayout
 * root and image view into an ImageItemBinding.
 */
package cz.ixlatia.online.vouchers.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding.ImageItemBinding
import com.sezamo.app.R

internal object ImageFactory : Function2<LayoutInflater, ViewGroup, ImageItemBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ImageItemBinding {
        val view = inflater.inflate(R.layout.list_item_vouchers_image, parent, false)
        // A missing image view raises a NullPointerException that names the resource, so a layout
        // mismatch surfaces when the row is created rather than when it is bound.
        val image = ViewBindings.findChildViewById<ImageView>(view, R.id.image)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.image)
            )
        return ImageItemBinding(view as ConstraintLayout, image)
    }
}

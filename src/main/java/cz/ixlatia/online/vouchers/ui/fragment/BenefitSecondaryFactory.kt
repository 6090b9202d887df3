/*
 * Builds the benefit row binding from its layout by checking the content text view and then the
 * image view, and fails with the resource name of the first view that is missing.
 */
package cz.ixlatia.online.vouchers.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import bindings.BenefitSecondaryItemBinding
import com.google.android.material.textview.MaterialTextView
import com.sezamo.app.R

internal object BenefitSecondaryFactory :
    Function2<LayoutInflater, ViewGroup, BenefitSecondaryItemBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BenefitSecondaryItemBinding {
        val view = inflater.inflate(R.layout.list_item_vouchers_benefit_secondary, parent, false)

        // id always holds the ID looked up last, so the final exception names the first missing
        // view; for example, with content present but image absent, the message names the image
        // ID.
        var id = R.id.content
        val content = ViewBindings.findChildViewById<MaterialTextView>(view, id)
        if (content != null) {
            id = R.id.image
            val image = ViewBindings.findChildViewById<ImageView>(view, id)
            if (image != null) {
                // Reached only when both views exist; the root cast to ConstraintLayout throws if
                // the layout root is another type.
                return BenefitSecondaryItemBinding(
                    root = view as ConstraintLayout,
                    content = content,
                    image = image
                )
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}

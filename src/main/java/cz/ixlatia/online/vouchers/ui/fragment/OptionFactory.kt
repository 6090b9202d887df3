/*
 * Inflates the voucher option card and builds its binding from four text views, after first
 * checking that a background view exists in the layout. The lookups run in a fixed order
 * (background, note, price, saved, title) and stop at the first view that is missing.
 */
package cz.ixlatia.online.vouchers.ui.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import bindings.VoucherOptionItemBinding
import com.google.android.material.textview.MaterialTextView
import com.sezamo.app.R

internal object OptionFactory : Function2<LayoutInflater, ViewGroup, VoucherOptionItemBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): VoucherOptionItemBinding {
        // Inflated without attaching to the parent, since the recycler attaches the row itself.
        val view = inflater.inflate(R.layout.list_item_vouchers_option, parent, false)

        // The background view must exist but is not kept in the binding
        var id = R.id.background
        if (ViewBindings.findChildViewById<View>(view, id) != null) {
            id = R.id.note
            val note = ViewBindings.findChildViewById<MaterialTextView>(view, id)
            if (note != null) {
                id = R.id.price
                val price = ViewBindings.findChildViewById<MaterialTextView>(view, id)
                if (price != null) {
                    id = R.id.saved
                    val saved = ViewBindings.findChildViewById<MaterialTextView>(view, id)
                    if (saved != null) {
                        id = R.id.title
                        val title = ViewBindings.findChildViewById<MaterialTextView>(view, id)
                        if (title != null) {
                            // Reached only when all five lookups succeed; the cast throws unless
                            // the layout root is a ConstraintLayout.
                            return VoucherOptionItemBinding(
                                root = view as ConstraintLayout,
                                note = note,
                                price = price,
                                saved = saved,
                                title = title
                            )
                        }
                    }
                }
            }
        }
        // id still holds the ID tried last; for example, a layout that has background and note but
        // no price reports the price ID.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}

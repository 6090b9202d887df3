/*
 * Inflates the counter row and builds its binding from the add button, the remove button and the
 * count text, looked up in that order; the first missing view aborts with its resource name.
 */
package cz.ixlatia.online.vouchers.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import bindings.VoucherCounterItemBinding
import com.google.android.material.button.MaterialButton
import com.sezamo.app.R

internal object VoucherCounterFactory : Function2<LayoutInflater, ViewGroup, VoucherCounterItemBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): VoucherCounterItemBinding {
        val view = inflater.inflate(R.layout.list_item_vouchers_counter, parent, false)

        // The binding's field names differ from the view IDs: buttonAdd becomes addButton,
        // buttonRemove becomes removeButton and voucherCount becomes countText.
        var id = R.id.buttonAdd
        val addButton = ViewBindings.findChildViewById<MaterialButton>(view, id)
        if (addButton != null) {
            id = R.id.buttonRemove
            val removeButton = ViewBindings.findChildViewById<MaterialButton>(view, id)
            if (removeButton != null) {
                id = R.id.voucherCount
                val countText = ViewBindings.findChildViewById<TextView>(view, id)
                if (countText != null) {
                    // Reached only when all three views are present; the root must be a
                    // ConstraintLayout.
                    return VoucherCounterItemBinding(
                        root = view as ConstraintLayout,
                        addButton = addButton,
                        removeButton = removeButton,
                        countText = countText
                    )
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}

package bindings

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import android.widget.TextView
import com.google.android.material.button.MaterialButton

/** A voucher screen cell; its factory (cz.ixlatia.online.vouchers.ui.fragment) inflates the layout and finds the views. */
class VoucherCounterItemBinding(
    root: ConstraintLayout,
    @JvmField val addButton: MaterialButton,
    @JvmField val removeButton: MaterialButton,
    @JvmField val countText: TextView,
) : ViewBinding {
    private val rootView: ConstraintLayout = root

    override fun getRoot(): View = rootView
}

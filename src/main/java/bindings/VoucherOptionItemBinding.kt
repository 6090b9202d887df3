package bindings

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.textview.MaterialTextView

/** A voucher screen cell; its factory (cz.ixlatia.online.vouchers.ui.fragment) inflates the layout and finds the views. */
class VoucherOptionItemBinding(
    root: ConstraintLayout,
    @JvmField val note: MaterialTextView,
    @JvmField val price: MaterialTextView,
    @JvmField val saved: MaterialTextView,
    @JvmField val title: MaterialTextView,
) : ViewBinding {
    private val rootView: ConstraintLayout = root

    override fun getRoot(): View = rootView
}

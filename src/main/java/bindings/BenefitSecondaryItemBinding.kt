package bindings

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import android.widget.ImageView
import com.google.android.material.textview.MaterialTextView

/** A voucher screen cell; its factory (cz.ixlatia.online.vouchers.ui.fragment) inflates the layout and finds the views. */
class BenefitSecondaryItemBinding(
    root: ConstraintLayout,
    @JvmField val content: MaterialTextView,
    @JvmField val image: ImageView,
) : ViewBinding {
    private val rootView: ConstraintLayout = root

    override fun getRoot(): View = rootView
}

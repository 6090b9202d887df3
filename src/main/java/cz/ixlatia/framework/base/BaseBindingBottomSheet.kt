package cz.ixlatia.framework.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.ui.binding4.BottomSheetBinding

abstract class BaseBindingBottomSheet : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView, and null before the view is created. Private, so subclasses keep their
     * own content binding under the same name.
     */
    private var binding: BottomSheetBinding? = null

    abstract fun inflateContent(inflater: LayoutInflater, container: FrameLayout): View

    /**
     * Final so every subclass gets the shared sheet layout and supplies only its inner content
     * through inflateContent.
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val bottomSheetBindingInflate = BottomSheetBinding.inflate(inflater, container)
        binding = bottomSheetBindingInflate
        // The sheet root goes back to the framework. The contentView must be a FrameLayout, or the
        // cast below throws.
        val constraintLayoutAsConstraintLayout: ConstraintLayout = bottomSheetBindingInflate.asConstraintLayout()
        // The subclass inflates its own content, which goes into the sheet's container.
        val container = binding!!.contentView as FrameLayout
        container.addView(inflateContent(inflater, container))
        return constraintLayoutAsConstraintLayout
    }
}

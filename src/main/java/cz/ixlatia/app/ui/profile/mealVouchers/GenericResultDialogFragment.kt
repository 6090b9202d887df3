/*
 * Shows a bottom sheet whose result view takes its success or error mode, title and subtitle from
 * navigation arguments. When OK is tapped it sends isSuccess back under GenericResultKey and pops
 * itself. inflateContent builds the binding that onViewCreated then uses, and onDestroy drops it.
 */
package cz.ixlatia.app.ui.profile.mealVouchers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.sezamo.app.R
import cz.ixlatia.app.ui.common.ConfirmationResultView
import cz.ixlatia.framework.base.BaseBindingBottomSheet
import androidx.navigation.fragment.NavHostFragment
import cz.ixlatia.app.utils.setResultAndPopWith
import databinding.ScreenGenericResultDialogBinding
import results.GenericResultKey

class GenericResultDialogFragment : BaseBindingBottomSheet() {

    private var binding: ScreenGenericResultDialogBinding? = null
    /**
     * Arguments are read lazily from the fragment's arguments on first access, which here is in
     * onViewCreated.
     */
    private val navArgs by navArgs<GenericResultDialogFragmentArgs>()

    override fun inflateContent(inflater: LayoutInflater, parent: FrameLayout): View {
        val root = inflater.inflate(R.layout.screen_generic_result_dialog, parent, false)
        // resourceId always holds the id currently being looked up, so when a lookup fails the
        // exception names that view; okButton is checked first, then resultView.
        var resourceId = R.id.okButton
        val ok = ViewBindings.findChildViewById<MaterialButton>(root, resourceId)
        if (ok != null) {
            resourceId = R.id.resultView
            val resultView = ViewBindings.findChildViewById<ConfirmationResultView>(root, resourceId)
            if (resultView != null) {
                // The root cast throws ClassCastException if the layout's root is not a
                // ConstraintLayout.
                binding = ScreenGenericResultDialogBinding(root as ConstraintLayout, ok, resultView)
                return root
            }
        }
        val missingId = root.resources.getResourceName(resourceId)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }

    /**
     * binding is cleared here, after the base class's own teardown has run.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 1 shows the result as a success, 2 as a failure
        ConfirmationResultView.Model(
            if (navArgs.isSuccess) ConfirmationResultView.Mode.SUCCESS else ConfirmationResultView.Mode.ERROR,
            navArgs.title,
            navArgs.subTitle
        ).apply { this@GenericResultDialogFragment.binding!!.resultView.model = this }

        // Returns the dialog's own isSuccess argument as the result (the merged ClickDispatcher's kind 5).
        binding!!.ok.setOnClickListener {
            // The nav controller is looked up from this fragment at click time, and the value sent
            // is the same isSuccess that chose the result view's mode.
            setResultAndPopWith(GenericResultKey(), navArgs.isSuccess, NavHostFragment.findNavController(this))
        }
    }

}

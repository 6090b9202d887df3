package cz.ixlatia.app.ui.apprating

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.compose.ui.graphics.colorspace.l_2
import com.adyen.checkout.dropin.ui.component.a_2
import com.adyen.checkout.dropin.ui.stored.c_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.play.core.review.ReviewManagerFactory
import cz.ixlatia.framework.base.BaseBindingBottomSheet
import databinding.DialogAppRatingBinding

class AppRatingBottomSheetDialog :
    BaseBindingBottomSheet() {

    companion object {
        const val requestCode = 0
    }

    /**
     * This is set in onCreateContentView. onViewCreated dereferences it with !!, so inflation must
     * happen first.
     */
    var binding: DialogAppRatingBinding? = null

    /**
     * The manager is resolved once, on first access. SYNCHRONIZED makes concurrent first reads
     * share one instance.
     */
    val viewModel: AppRatingManager by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        InjectedAppRatingViewModelProvider(this)
    )

    override fun onCreateContentView(inflater: LayoutInflater, layout: FrameLayout?): View {
        val binding = DialogAppRatingBinding.inflate(inflater, layout, false)
        this.binding = binding
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val manager = viewModel
        val context = requireActivity()
        val reviewManager = ReviewManagerFactory.create(context)
        // The manager is given the review manager before the flow is requested, so it already
        // holds it when the request completes.
        manager.reviewManager = reviewManager
        reviewManager.requestReviewFlow().addOnCompleteListener(l_2(manager, 8))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sheet opens fully expanded. The cast requires the dialog to be a BottomSheetDialog.
        dialog?.let { (it as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED }
        with(binding!!) {
            noButton.setOnClickListener(ViewClickListener(this@AppRatingBottomSheetDialog, 0))
            doNotAskButton.setOnClickListener(c_2(this@AppRatingBottomSheetDialog, 1))
            yesButton.setOnClickListener(a_2(this@AppRatingBottomSheetDialog, 1))
        }
    }
}

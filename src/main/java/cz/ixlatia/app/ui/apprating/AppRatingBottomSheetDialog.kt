package cz.ixlatia.app.ui.apprating

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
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

    override fun inflateContent(inflater: LayoutInflater, layout: FrameLayout): View {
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
        // The merged listener l_2 (kind 8), until that compiles: a granted flow is kept for the
        // "yes" button.
        reviewManager.requestReviewFlow().addOnCompleteListener { task ->
            if (task.isSuccessful) manager.reviewInfo = task.result
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sheet opens fully expanded. The cast requires the dialog to be a BottomSheetDialog.
        dialog?.let { (it as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED }
        with(binding!!) {
            // The branches of the merged ViewClickListener (kind 0), c_2 and a_2 (kind 1), until
            // those compile.
            noButton.setOnClickListener { askLater() }
            doNotAskButton.setOnClickListener { viewModel.markShown(); dismiss() }
            yesButton.setOnClickListener { rate() }
        }
    }

    /** Counts one more order before the next prompt, while the prompt is still enabled. */
    private fun askLater() {
        val preferences = viewModel.storage.prefs
        if (preferences.getBoolean("app.rating.show", true)) {
            preferences.putInt(preferences.getInt("app.rating.order.count") + 1, "app.rating.order.count")
        }
        dismiss()
    }

    /** Opens Play's review flow once it was granted, else the store page. */
    private fun rate() {
        val activity = requireActivity()
        runCatching { viewModel.reviewManager.launchReviewFlow(activity, viewModel.reviewInfo) }
            .onSuccess { viewModel.markShown() }
            .onFailure { viewModel.launchStore(activity) }
        dismiss()
    }
}

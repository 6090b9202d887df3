/*
 * Shows a named tutorial as a fully expanded bottom sheet whose pages live in a ViewPager2. The
 * view model is created through Koin with the tutorial name from the navigation arguments, and the
 * pages adapter and page-change callback are created lazily on first use. onCreateView looks up
 * each required child view and builds the binding. onViewCreated then uses that binding to wire
 * the pager, the close button, and the two button scenes with their transitions. Only after this
 * setup does it start collecting the view model's uiState, handing each state to s_2.G together
 * with the handlers.
 */
package cz.ixlatia.app.ui.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.animation.core.s_2
import org.koin.core.parameter.parametersOf
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.rd.PageIndicatorView
import com.sezamo.app.R
import cz.ixlatia.app.vm.tutorial.TutorialViewModel
import android.transition.AutoTransition
import android.transition.Scene
import flows.collectWithLifecycle
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.binding4.TutorialBottomSheetBinding

class TutorialBottomSheetDialog : BottomSheetDialogFragment() {

    private val args: TutorialBottomSheetDialogArgs by navArgs()

    /**
     * Koin's viewModel returns a Lazy, so the parameters lambda, and with it the read of args,
     * runs only on first access. tutorialViewModel delegates to this same Lazy.
     */
    internal val viewModel = viewModel<TutorialViewModel> {
        parametersOf(args.tutorialName)
    }

    private val tutorialViewModel: TutorialViewModel by viewModel

    var binding: TutorialBottomSheetBinding? = null

    /**
     * adapter delegates to this Lazy, so both names give one TutorialPagesAdapter created on first
     * use.
     */
    internal val adapterLazy = lazy { TutorialPagesAdapter() }

    private val adapter by adapterLazy

    private val pagerCallback by lazy { SheetPageChangeListener(dialog = this) }

    /**
     * Assigned in onViewCreated; reading any of these four before that throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var sceneButtonsContinue: Scene

    internal lateinit var sceneButtonsBackContinue: Scene

    internal lateinit var toButtonContinue: AutoTransition

    internal lateinit var toButtonBackContinue: AutoTransition

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_tutorial, container, false)
        // Tracks the id of the view being looked up, so a missing one can be reported
        var missingId = R.id.buttonsContainer
        val buttonsContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.buttonsContainer)
        if (buttonsContainer != null) {
            // The inflated root must be a LinearLayout; it is passed twice to the binding.
            val root = view as LinearLayout
            missingId = R.id.imgClose
            val imgClose = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgClose)
            if (imgClose != null) {
                missingId = R.id.indicator
                val indicator = ViewBindings.findChildViewById<PageIndicatorView>(view, R.id.indicator)
                if (indicator != null) {
                    missingId = R.id.pager
                    val pager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.pager)
                    if (pager != null) {
                        missingId = R.id.scrollView
                        val scrollView = ViewBindings.findChildViewById<ScrollView>(view, R.id.scrollView)
                        if (scrollView != null) {
                            binding = TutorialBottomSheetBinding(
                                root,
                                buttonsContainer,
                                root,
                                imgClose,
                                indicator,
                                pager,
                                scrollView
                            )
                            return root
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. Because missingId is updated before each
        // lookup, it names the first missing view; for example, a null pager reports R.id.pager.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references along with the view, so binding!! afterwards throws.
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = true
        }

        // This relies on onCreateView having set binding, which is cleared in onDestroyView.
        with(binding!!) {
            pager.adapter = adapter
            pager.registerOnPageChangeCallback(pagerCallback)
            // Closes the sheet, as the merged ClickDispatcher (kind 7) does, until that class compiles.
            imgClose.setOnClickListener { dismiss() }
            // Both scenes use buttonsContainer as their root, so moving between them replaces its
            // content with the chosen button layout.
            sceneButtonsContinue = Scene.getSceneForLayout(
                buttonsContainer,
                R.layout.component_tutorial_button_continue,
                requireContext()
            )
            sceneButtonsBackContinue = Scene.getSceneForLayout(
                buttonsContainer,
                R.layout.component_tutorial_button_back_continue,
                requireContext()
            )
            toButtonContinue = AutoTransition()
            toButtonBackContinue = AutoTransition()

            // Collection starts only after the binding, scenes and transitions exist, and the
            // three handlers are built anew for each emitted state.
            this@TutorialBottomSheetDialog.collectWithLifecycle(tutorialViewModel.uiState) { uiState ->
                s_2.G(
                    this@TutorialBottomSheetDialog,
                    uiState,
                    ProcessingStateHandler(this@TutorialBottomSheetDialog),
                    TutorialStateRenderer(this@TutorialBottomSheetDialog),
                    UiStateHandler(this@TutorialBottomSheetDialog)
                )
            }
        }
    }
}

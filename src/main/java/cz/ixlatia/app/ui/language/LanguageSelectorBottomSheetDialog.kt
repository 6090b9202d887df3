/*
 * Bottom sheet listing the app languages in a RecyclerView, with a progress bar and a title.
 * inflateContent builds the binding by hand, and onViewCreated attaches the adapter and collects
 * the view model's state. Each state is passed to s_2.G together with progress and success actions
 * and an error handler that ignores errors. Tapping the language that is already selected
 * dismisses the sheet. Tapping another one saves its locale code through the view model's
 * repository and then sets languageSuccessfullyChanged in the state.
 */
package cz.ixlatia.app.ui.language

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.compose.animation.core.s_2
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.sezamo.app.R
import app.ui.binding4.DialogLanguageSelectorBinding
import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.framework.base.BaseBindingBottomSheet
import cz.ixlatia.framework.uiState.IgnoreUiErrorLambda
import kotlinx.coroutines.flow.update
import language.selector.LanguageSelectorViewModel
import flows.collectWithLifecycle
import org.koin.androidx.viewmodel.ext.android.viewModel

class LanguageSelectorBottomSheetDialog : BaseBindingBottomSheet() {

    internal val argsDelegate: NavArgsLazy<LanguageSelectorBottomSheetDialogArgs> = navArgs()

    override fun inflateContent(inflater: LayoutInflater, container: FrameLayout): View {
        val view = inflater.inflate(R.layout.dialog_language_selector, container, false)
        // The cast runs before any lookup, so a layout whose root is not a LinearLayout fails with
        // a ClassCastException rather than the missing-view message.
        val root = view as LinearLayout
        var missingId = R.id.progress
        val progress = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress)
        if (progress != null) {
            missingId = R.id.recyclerView
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView)
            if (recyclerView != null) {
                missingId = R.id.txtTitle
                val txtTitle = ViewBindings.findChildViewById<TextView>(view, R.id.txtTitle)
                if (txtTitle != null) {
                    this.binding = DialogLanguageSelectorBinding(root, progress, recyclerView, txtTitle)
                    return root
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    internal val viewModel: LanguageSelectorViewModel by viewModel()

    internal var binding: DialogLanguageSelectorBinding? = null

    /**
     * The adapter is built with the sheet, but its click lambda reads viewModel only at tap time,
     * after the sheet is attached.
     */
    internal val adapter: LanguageSelectorAdapter = LanguageSelectorAdapter { item ->
        if (item.isSelected)
            dismiss()
        else {
            // Locale code of the chosen language
            val languageCode = when (item.language.ordinal) {
                0 -> "cs"
                1 -> "en"
                2, 3 -> "de"
                4 -> "hu"
                5 -> "ro"
                else -> throw NoWhenBranchMatchedException()
            }
            // Saving comes before the state update, so the new code is already stored when
            // languageSuccessfullyChanged is set.
            viewModel.changeLanguageUseCase.repository.saveAppLanguage(languageCode)
            // The event is set on a copy of the current state, so the state's other fields are
            // kept.
            viewModel.mutableState.update { it.copy(languageSuccessfullyChanged = ConsumableEvent(Unit)) }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the binding set in inflateContent when the sheet is destroyed.
        binding = null
    }

    companion object {
        /** The tag the country choice shows the sheet under. */
        const val TAG = "LanguageSelectorBottomSheetDialog"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // binding is set only by inflateContent; the !! throws if that has not run.
        binding!!.recyclerView.adapter = adapter

        collectWithLifecycle(viewModel.state) { uiState ->
            s_2.G(
                this@LanguageSelectorBottomSheetDialog,
                uiState,
                ProgressVisibilityAction(this@LanguageSelectorBottomSheetDialog),
                SuccessStateAction(this@LanguageSelectorBottomSheetDialog),
                IgnoreUiErrorLambda.instance
            )
        }

    }
}

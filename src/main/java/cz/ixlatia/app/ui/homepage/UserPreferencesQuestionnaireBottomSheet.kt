/*
 * Bottom-sheet dialog that renders the questionnaire sheet in Compose, starting at the item
 * position passed in through navigation arguments. Option clicks toggle answers in the view model,
 * and errors appear as a snackbar on the dialog window. A submitted questionnaire is converted
 * into a bottom-sheet submit value object. That object is stored in the previous back stack
 * entry's saved state for the previous screen to pick up.
 */
package cz.ixlatia.app.ui.homepage

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import cz.ixlatia.app.vm.home.vo.SubmitPreferenceOptionVo
import cz.ixlatia.app.vm.home.vo.UserPrefSubmitDataVo
import cz.ixlatia.app.vm.homepage.UserPreferencesQuestionnaireViewModel
import cz.ixlatia.domain.model.homepage.UserPreferencesData
import cz.ixlatia.domain.model.homepage.UserPreferencesType
import cz.ixlatia.framework.base.ComposeBottomSheet
import cz.ixlatia.framework.showUiStateSnackbar
import cz.ixlatia.framework.uiState.UiError
import org.koin.androidx.viewmodel.ext.android.viewModel

class UserPreferencesQuestionnaireBottomSheet : ComposeBottomSheet() {
    private val viewModel: UserPreferencesQuestionnaireViewModel by viewModel()

    private val navArgs by navArgs<UserPreferencesQuestionnaireBottomSheetArgs>()

    @Composable
    override fun Content() {
        QuestionnaireSheet(
            onQuestionSubmitClick = { it?.let(::onQuestionSubmitClick) },
            onOptionClick = ::onOptionClick,
            onError = ::onError,
            initItemPosition = navArgs.initItemPosition,
            navController = findNavController(),
        )
    }

    private fun onQuestionSubmitClick(questionnaire: UserPreferencesData) {
        // filled is true only if some option has answer 1, so answers [0, 1] give true, while [0,
        // 0] or [2, 3] give false.
        val containsAnyPreference = questionnaire.options.any { it.answer == 1 }
        val result = UserPrefSubmitDataVo(
            filled = containsAnyPreference,
            mode = questionnaire.mode,
            type = questionnaire.type,
            options = questionnaire.options.map { SubmitPreferenceOptionVo(it.question, it.answer) },
            userPreferencesType = UserPreferencesType.BOTTOM_SHEET,
        )

        // Hands the submitted answers back to the previous back stack entry
        val target = HomepagePreferencesSubmitTarget()
        // With no previous back stack entry the result is silently dropped, and nothing here
        // dismisses the sheet after submitting.
        findNavController().previousBackStackEntry?.savedStateHandle?.apply {
            set(target.keyName(), target.toBundle(result))
        }
    }

    private fun onOptionClick(question: String, answer: String) {
        viewModel.toggleOption(question, answer)
    }

    private fun onError(error: UiError) {
        dialog?.window?.decorView?.let { error.showUiStateSnackbar(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Expands the sheet fully on creation, but if the dialog is not a BottomSheetDialog, or
        // has no behavior, the default state is kept.
        val bottomSheetDialog = dialog as? BottomSheetDialog ?: return
        val dialogBottomSheetBehavior = bottomSheetDialog.behavior ?: return

        dialogBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}

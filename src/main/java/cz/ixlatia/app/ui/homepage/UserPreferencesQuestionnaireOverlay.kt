/*
 * Bottom-sheet dialog that shows the questionnaire overlay in Compose and takes no navigation
 * arguments. Option clicks toggle answers in the view model, and errors appear as a snackbar on
 * the dialog window. On submit, every questionnaire in the current view model state is mapped to
 * an overlay submit value object. The whole list is then sent through submitQuestionnaire in a
 * coroutine.
 */
package cz.ixlatia.app.ui.homepage

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import cz.ixlatia.app.vm.home.vo.SubmitPreferenceOptionVo
import cz.ixlatia.app.vm.home.vo.UserPrefSubmitDataVo
import cz.ixlatia.app.vm.homepage.UserPreferencesQuestionnaireViewModel
import cz.ixlatia.app.vm.homepage.submitQuestionnaire
import cz.ixlatia.domain.model.homepage.UserPreferencesType
import cz.ixlatia.framework.base.ComposeBottomSheet
import cz.ixlatia.framework.showUiStateSnackbar
import cz.ixlatia.framework.uiState.UiError
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class UserPreferencesQuestionnaireOverlay : ComposeBottomSheet() {
    private val viewModel: UserPreferencesQuestionnaireViewModel by viewModel()

    @Composable
    override fun Content() {
        QuestionnaireOverlay(
            onSubmitQuestionnaireClick = ::onSubmitQuestionnaireClick,
            onOptionClick = ::onOptionClick,
            onError = ::onError,
            navController = findNavController(),
        )
    }

    private fun onOptionClick(question: String, answer: String) {
        viewModel.toggleOption(question, answer)
    }

    private fun onSubmitQuestionnaireClick() {
        // Reads the state as it stands at click time; each entry is marked filled only when at
        // least one of its options has answer 1.
        val preferencesData = viewModel.state.value.questionnaire.map {
            UserPrefSubmitDataVo(
                filled = it.options.any { it.answer == 1 },
                mode = it.mode,
                type = it.type,
                options = it.options.map { SubmitPreferenceOptionVo(it.question, it.answer) },
                userPreferencesType = UserPreferencesType.OVERLAY,
            )
        }
        // Runs in the view model's scope, so the job is cancelled when that view model is cleared,
        // not when the sheet's view is destroyed.
        viewModel.viewModelScope.launch {
            viewModel.submitQuestionnaire(preferencesData)
        }
    }

    private fun onError(error: UiError) {
        dialog?.window?.decorView?.let { error.showUiStateSnackbar(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val bottomSheetDialog = dialog as? BottomSheetDialog ?: return
        val dialogBottomSheetBehavior = bottomSheetDialog.behavior ?: return

        dialogBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}

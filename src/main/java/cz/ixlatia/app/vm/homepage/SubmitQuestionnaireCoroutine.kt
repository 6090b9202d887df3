/*
 * Submits the questionnaire answers through the use case and folds the outcome into the view model
 * state. The loading flag is cleared on every path, and a success also raises the close-overlay
 * event.
 */
package cz.ixlatia.app.vm.homepage

import androidx.compose.animation.core.n_2
import cz.ixlatia.app.vm.home.vo.UserPrefSubmitDataVo
import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.domain.common.Response
import cz.ixlatia.framework.uiState.toUiErrorFromResponse
import cz.ixlatia.framework.uiState.toUiErrorResult
import kotlinx.coroutines.flow.update

internal suspend fun UserPreferencesQuestionnaireViewModel.submitQuestionnaire(data: List<UserPrefSubmitDataVo>) {
    // Raised before the call; each branch below lowers it again.
    state.value = state.value.copy(isSubmitQuestionnaireLoading = true)
    runCatching {
        questionnaireUseCase.invoke(ArrayList(data.map { n_2.p0(it) }))
    }.onSuccess {
        // The success state is copied from state.value as it is after the call returns, and a
        // response that is not an Error resets error to null.
        val result = when (it) {
            is Response.Success -> Response.Success(state.value.copy(closeQuestionnaireOverlay = ConsumableEvent(Unit)))
            else -> it
        }
        // a successful response carries the new state, anything else keeps the current one
        state.value = (result.peek() as UserPreferencesQuestionnaireUiState? ?: state.value).copy(
            isSubmitQuestionnaireLoading = false,
            error = (result as? Response.Error)?.let { error -> ConsumableEvent(error.toUiErrorFromResponse()) }
        )
    }.onFailure {
        state.update { holder ->
            holder.copy(isSubmitQuestionnaireLoading = false, error = it.toUiErrorResult())
        }
    }
}

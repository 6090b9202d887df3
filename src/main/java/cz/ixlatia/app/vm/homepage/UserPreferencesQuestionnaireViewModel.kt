/*
 * Loads the user-preferences questionnaire when the view model is created and lets the screen
 * toggle answers in memory. Loading raises isLoading, then replaces the state with the result, and
 * on success marks the questionnaire as shown in local storage. Submitting is done by the
 * submitQuestionnaire extension.
 */
package cz.ixlatia.app.vm.homepage

import androidx.lifecycle.viewModelScope
import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.app.usecases.homepage.HomepageLocalSourceHolder
import cz.ixlatia.app.usecases.homepage.SubmitProductsUseCase
import cz.ixlatia.domain.common.Response
import cz.ixlatia.framework.base.StatefulViewModel
import cz.ixlatia.framework.uiState.toUiErrorFromResponse
import cz.ixlatia.framework.uiState.toUiErrorResult
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class UserPreferencesQuestionnaireViewModel(
    val questionnaireUseCase: SubmitProductsUseCase,
    val preferencesStorage: HomepageLocalSourceHolder
) : StatefulViewModel<UserPreferencesQuestionnaireUiState>(UserPreferencesQuestionnaireUiState()) {

    init {
        this.viewModelScope.launch {
            state.value = state.value.copy(isLoading = true)
            runCatching {
                questionnaireUseCase.homepageDataRepository.getUserPreferencesQuestionnaire()
            }.onSuccess {
                val result = when (it) {
                    is Response.Success -> {
                        // Marked as shown only after a successful load and before the state is
                        // updated; error responses and thrown failures leave the flag untouched.
                        preferencesStorage.localSource.setUserPreferencesQuestionnaireShown()
                        Response.Success(state.value.copy(questionnaire = it.data))
                    }
                    else -> it
                }
                // a successful response carries the new state, anything else keeps the current one
                state.value = (result.peek() as UserPreferencesQuestionnaireUiState? ?: state.value).copy(
                    isLoading = false,
                    error = (result as? Response.Error)?.let { error -> ConsumableEvent(error.toUiErrorFromResponse()) }
                )
            }.onFailure {
                // A thrown failure keeps any questionnaire already in state; it only clears
                // loading and sets the error.
                state.update { holder ->
                    holder.copy(isLoading = false, error = it.toUiErrorResult())
                }
            }
        }
    }

    /**
     * Every option, under every question whose type matches, is flipped when its question text
     * equals option. An unmatched type or option leaves the list unchanged.
     */
    fun toggleOption(questionType: String, option: String) {
        val updatedState = state.value.questionnaire.map { categoryData ->
            if (categoryData.type == questionType) {
                categoryData.copy(
                    options = categoryData.options.map {
                        // Answer 0 becomes 1, and any other value, such as 1 or 2, becomes 0.
                        if (it.question == option) {
                            // add 0 to remove selected
                            it.copy(answer = if (it.answer == 0) 1 else 0)
                        } else {
                            it
                        }
                    }
                )
            } else {
                categoryData
            }
        }
        state.update {
            it.copy(questionnaire = updatedState)
        }
    }
}

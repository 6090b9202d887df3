/*
 * Loads one named tutorial as soon as the view model is created and publishes the outcome through
 * a StateFlow of TutorialUiState. The coroutine first marks the state as loading and then fetches
 * the tutorial. It then writes a state with loading cleared and either the pages or a consumable
 * error.
 */
package cz.ixlatia.app.vm.tutorial

import androidx.lifecycle.viewModelScope
import cz.ixlatia.common.ConsumableEvent

import cz.ixlatia.domain.common.Response
import cz.ixlatia.framework.base.BaseViewModel
import cz.ixlatia.framework.repositories.TutorialRepository
import cz.ixlatia.framework.uiState.toUiErrorFromResponse
import cz.ixlatia.framework.uiState.toUiErrorResult

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class TutorialViewModel
    (
    private val tutorialName: String,
    private val repository: TutorialRepository
) : BaseViewModel() {

    internal val mutableUiState: MutableStateFlow<TutorialUiState> = MutableStateFlow(TutorialUiState())
    val uiState: StateFlow<TutorialUiState> = mutableUiState

    init {
        this.viewModelScope.launch {
            mutableUiState.update {
                it.copy(isLoading = true)
            }
            runCatching {
                repository.getTutorial(tutorialName)
            }.onSuccess { response ->
                val mapped: Response<*> = if (response is Response.Success) {
                    // Copying the current state keeps selectedPosition and replaces only the
                    // pages.
                    Response.Success(mutableUiState.value.copy(tutorialPages = response.data.pages))
                } else {
                    response
                }
                val newState = mapped.peek() as TutorialUiState?
                val uiError = (mapped as? Response.Error)?.let { ConsumableEvent(it.toUiErrorFromResponse()) }
                // When newState is null the current state is reused; on success uiError is null,
                // so an earlier error is cleared.
                mutableUiState.value = (newState ?: mutableUiState.value).copy(isLoading = false, error = uiError)
            }.onFailure { error ->
                mutableUiState.update {
                    // Exceptions thrown by the call land here, and any pages already in the state
                    // are kept.
                    it.copy(isLoading = false, error = error.toUiErrorResult())
                }
            }
        }
    }
}

/*
 * Holds the questionnaire screen state: the loaded questions, submission progress, a one-shot
 * close-overlay event, and the inherited loading and error fields.
 */
package cz.ixlatia.app.vm.homepage

import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.domain.model.homepage.UserPreferencesData
import cz.ixlatia.framework.uiState.UiError
import cz.ixlatia.framework.uiState.UiStateHolder

/**
 * The defaults give the empty, idle state the view model starts from.
 */
data class UserPreferencesQuestionnaireUiState(
    val questionnaire: List<UserPreferencesData> = emptyList(),
    val isSubmitQuestionnaireLoading: Boolean = false,
    val closeQuestionnaireOverlay: ConsumableEvent<Unit>? = null,
    override val isLoading: Boolean = false,
    override val error: ConsumableEvent<UiError>? = null
) : UiStateHolder() {
    /** The questionnaire's questions, one pager page each (the bottom sheet's name for them). */
    val questions: List<UserPreferencesData> get() = questionnaire
}

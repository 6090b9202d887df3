/*
 * Holds the tutorial screen state: null pages mean not yet loaded, and the defaults describe an
 * idle screen at the first position with no error.
 */
package cz.ixlatia.app.vm.tutorial

import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.domain.model.tutorial.TutorialPage
import cz.ixlatia.framework.uiState.UiError
import cz.ixlatia.framework.uiState.UiStateHolder

data class TutorialUiState(
    val tutorialPages: List<TutorialPage>? = null,
    val selectedPosition: Int = 0,
    override val isLoading: Boolean = false,
    override val error: ConsumableEvent<UiError>? = null,
) : UiStateHolder()

/*
 * Holds one independent load state for the credit history and one for the used credits, both
 * starting Idle and later set to Loading, Error or Success.
 */
package cz.ixlatia.app.vm.credit

import credit.CreditHistoryVo
import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.framework.uiState.UiError

data class CreditsUiState(
        val creditsHistory: UiState = UiState.Idle,
        val usedCredits: UiState = UiState.Idle
) {
    sealed class UiState {
        object Idle : UiState()
        object Loading : UiState()
        data class Error(val error: ConsumableEvent<UiError>) : UiState()
        data class Success(val items: List<CreditHistoryVo>) : UiState()
    }
}

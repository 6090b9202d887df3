/*
 * Builds a content lambda that shows the tab content for a single credit type.
 */
package cz.ixlatia.app.ui.credits

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import cz.ixlatia.app.models.credit.CreditType
import cz.ixlatia.app.vm.credit.CreditsUiState

/**
 * Each call captures its own creditType, so separate lambdas can be built for different credit
 * types.
 */
internal fun CreditsScreenContent(
    uiState: CreditsUiState,
    creditType: CreditType,
    requestCreditsData: (CreditType) -> Unit,
    snackbarHostState: SnackbarHostState
): @Composable () -> Unit = {
    CreditTabContent(
        uiState = uiState,
        creditType = creditType,
        requestCreditsData = requestCreditsData,
        snackbarHostState = snackbarHostState
    )
}

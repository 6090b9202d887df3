/*
 * Produces the scaffold body that shows the credit tabs inside the supplied padding.
 */
package cz.ixlatia.app.ui.credits

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import cz.ixlatia.app.models.credit.CreditType
import cz.ixlatia.app.vm.credit.CreditsUiState

/**
 * Not composable itself: it returns a lambda that captures the state and callbacks and applies the
 * padding it receives to the tabs' modifier.
 */
internal fun CreditsScaffoldContent(
    state: CreditsUiState,
    requestCreditsData: (CreditType) -> Unit,
    snackbarHostState: SnackbarHostState
): @Composable (PaddingValues) -> Unit = { paddingValues ->
    CreditTabs(
        modifier = Modifier.padding(paddingValues),
        uiState = state,
        requestCreditsData = requestCreditsData,
        snackbarHostState = snackbarHostState
    )
}

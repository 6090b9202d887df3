/*
 * Wraps a snackbar host in a composable lambda bound to the given host state.
 */
package cz.ixlatia.app.ui.credits

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

internal fun CreditsSnackbar(snackbarHostState: SnackbarHostState): @Composable () -> Unit = {
    SnackbarHost(hostState = snackbarHostState)
}

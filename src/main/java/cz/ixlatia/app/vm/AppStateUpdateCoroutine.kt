package cz.ixlatia.app.vm

import app.checkout.model.ApplicationState as AppState

/**
 * A coroutine that updates the app state with the given [appStateValue].
 *
 * @param viewModel The [IxlatiaViewModel] instance to update the app state for.
 */
internal class AppStateUpdateCoroutine(
    private val viewModel: IxlatiaViewModel,
    private val appStateValue: AppState
) {
    suspend fun run() {
        // A StateFlow does not notify collectors when the new value equals the current one.
        viewModel.appState.value = appStateValue
    }
}

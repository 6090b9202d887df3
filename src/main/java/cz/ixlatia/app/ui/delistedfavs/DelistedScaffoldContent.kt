/*
 * Supplies the scaffold body, passing the scaffold's padding, the callbacks and the current state
 * to the screen content.
 */
package cz.ixlatia.app.ui.delistedfavs

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

internal class DelistedScaffoldContent(
    private val actions: DelistedFavsCallbacks,
    private val uiState: State<DelistedProductsUiState>,
) : (@Composable (PaddingValues) -> Unit) {

    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        // Reading value here ties recomposition of this body to changes in the state.
        DelistedFavsContent(
            paddingValues = paddingValues,
            actions = actions,
            uiState = uiState.value
        )
    }
}

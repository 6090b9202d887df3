/*
 * Draws the screen's top app bar with a localized title, the navigation controller and a single
 * delete-icon action. The action's click runs the callbacks' refresh through DelistedActionLambda,
 * and the icon's content description is the localized remove text.
 */
package cz.ixlatia.app.ui.delistedfavs

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.sezamo.app.R
import cz.ixlatia.ds.compose.components.TopAppBar
import cz.ixlatia.ds.compose.components.ToolbarAction

internal class DelistedTopBarContent(
    private val navController: NavController,
    private val actions: DelistedFavsCallbacks,
) : (@Composable () -> Unit) {

    @Composable
    override fun invoke() {
        // Both strings are resolved during composition, so they follow the current configuration.
        val title = stringResource(R.string.delisted_products_title)
        val removeText = stringResource(R.string.remove)

        TopAppBar(
            title = title,
            navController = navController,
            actions = listOf(
                ToolbarAction(
                    icon = Icons.Default.Delete,
                    contentDescription = removeText,
                    onClick = DelistedActionLambda(actions),
                )
            )
        )
    }
}

package cz.ixlatia.app.ui.notification

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.sezamo.app.R
import cz.ixlatia.ds.compose.components.TopAppBar

/**
 * This only sets the bar's title. The navController is handed on to TopAppBar.
 */
@Composable
internal fun NotificationNavigationContent(navController: NavController) {
    TopAppBar(
        title = stringResource(R.string.notifications_title),
        navController = navController,
    )
}

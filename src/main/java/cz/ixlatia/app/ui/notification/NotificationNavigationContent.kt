package cz.ixlatia.app.ui.notification

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.sezamo.app.R
import cz.ixlatia.ds.compose.components.BottomSheet

/**
 * This only sets the sheet's title. The navController is handed on to BottomSheet.
 */
@Composable
internal fun NotificationNavigationContent(navController: NavController) {
    BottomSheet(
        title = stringResource(R.string.notifications_title),
        navController = navController,
    )
}

/*
 * Provides a top bar lambda for the credits screen with the credits title and zero elevation, and
 * hands the given navigation controller to the app bar.
 */
package cz.ixlatia.app.ui.credits

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import androidx.compose.ui.unit.dp
import com.sezamo.app.R
import cz.ixlatia.ds.compose.components.TopAppBar

internal fun CreditsTopBar(navController: NavController): @Composable () -> Unit = {
    TopAppBar(
        title = stringResource(R.string.user_profile_credits_title),
        elevation = 0.dp,
        navController = navController
    )
}

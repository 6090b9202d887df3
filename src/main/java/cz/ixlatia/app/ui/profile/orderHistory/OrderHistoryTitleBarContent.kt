package cz.ixlatia.app.ui.profile.orderHistory

import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import com.sezamo.app.R
import cz.ixlatia.ds.compose.components.TopAppBar
import cz.ixlatia.ds.compose.core.composeWith

/**
 * Two-argument composable body that draws the order-history title bar, passing navController on to
 * TopAppBar.
 */
class OrderHistoryTitleBarContent(
    private val navController: NavController
) : Function2<Composer, Int, Unit> {

    /**
     * Only bits 0, 1 and 3 of index are tested: 2 or 6 may skip, but 3 never does.
     */
    override fun invoke(composable: Composer, index: Int) {
        // Skip recomposition when the inputs are unchanged
        if (index and 11 == 2 && composable.skipping) {
            composable.skipToGroupEnd()
        } else {
            composeWith(composable, 0) {
                TopAppBar(
                    androidx.compose.ui.res.stringResource(R.string.my_orders_screen_title),
                    navController = navController
                )
            }
        }
    }
}

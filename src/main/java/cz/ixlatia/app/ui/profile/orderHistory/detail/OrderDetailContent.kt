/*
 * Fragment-bound content that draws the order detail screen from the fragment's view model,
 * actions and navigation controller.
 */
package cz.ixlatia.app.ui.profile.orderHistory.detail

import androidx.compose.runtime.Composer
import cz.ixlatia.app.ui.utils.findNavController
import cz.ixlatia.ds.compose.core.composeWith

/**
 * Compose content lambda that renders [OrderDetailScreen] for the fragment.
 */
internal class OrderDetailContent(private val fragment: OrderDetailFragment) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The group is skipped only when changed masked by 0xB is exactly 2 and the composer is
        // skipping; e.g. changed 3 gives 3, so the screen is drawn.
        if ((changed and 0xB) != 2 || !composer.skipping) {
            // Actions and the nav controller are read again on every run that draws, never on a
            // skipped one.
            val actions = fragment.actions
            val navController = fragment.findNavController()
            composeWith(composer, 0) { OrderDetailScreen(fragment.viewModel, actions, navController) }
        } else {
            composer.skipToGroupEnd()
        }
    }
}

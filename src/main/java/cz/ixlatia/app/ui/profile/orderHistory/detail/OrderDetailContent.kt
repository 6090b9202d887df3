package cz.ixlatia.app.ui.profile.orderHistory.detail

import androidx.compose.runtime.Composer
import cz.ixlatia.app.ui.utils.findNavController

/**
 * Compose content lambda that renders [OrderDetailScreen] for the fragment.
 */
internal class OrderDetailContent(private val fragment: OrderDetailFragment) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Runs only when a change was flagged or the composer cannot skip; otherwise the group is
        // skipped.
        if ((changed and 0xB) != 2 || !composer.skipping) {
            val actions = fragment.actions
            val navController = findNavController(fragment)
            val changedFlags = 520
            OrderDetailScreen(fragment.viewModel, actions, navController, composer, changedFlags, 0)
        } else {
            // Keeps the previous output unchanged without calling OrderDetailScreen.
            composer.skipToGroupEnd()
        }
    }
}

/*
 * Callback that looks up a registry action of a fixed type with no parameters; if there is no
 * action, or the action has no URI, the call does nothing.
 */
package cz.ixlatia.app.ui.profile.orderHistory.detail

import app.deeplink.DeeplinkRegistry
import com.sezamo.app.R

class DeeplinkNavigationLambda(
    val fragment: OrderDetailFragment,
) : Function0<Unit> {
    override fun invoke() {
        // Opens the resolved deeplink and returns to the main content.
        val action = DeeplinkRegistry.createByType(23, emptyMap())
        if (action != null) {
            val uri = action.uri
            if (uri != null) {
                fragment.paymentUriViewModel.postUri(false, uri)
                // Passing false keeps mainContent itself on the back stack and pops only the
                // destinations above it.
                fragment.navController().popBackStack(R.id.mainContent, false)
            }
        }
    }
}

/*
 * A no-argument callable that builds a parameterless deep link of type 23, posts its URI through
 * the fragment's shared view model and pops back to the main content; nothing happens if no link
 * is built.
 */
package cz.ixlatia.app.ui.profile.orderHistory

import app.deeplink.DeeplinkRegistry
import com.sezamo.app.R

class OpenOrderDeepLinkAction(private val fragment: MyOrdersFragment) : () -> Unit {
    
    override fun invoke() {
        val uri = DeeplinkRegistry.createByType(23, emptyMap())?.uri
        if (uri != null) {
            fragment.sharedViewModel.value.postUri(false, uri)
            fragment.navigator().popBackStack(R.id.mainContent, false)
        }
    }
    
}

package cz.ixlatia.app.ui.cart

import android.view.View
import app.deeplink.DeeplinkRegistry

/**
 * Opens the app link of [type] (DeeplinkRegistry.createByType, no parameters) from the cart: the
 * empty cart's shopping-lists and past-orders buttons.
 */
class CartLinkClickListener(private val fragment: CartFragment, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // If no link or uri is produced, the click does nothing.
        DeeplinkRegistry.createByType(type, emptyMap())?.uri?.let { fragment.openDeepLink(true, it) }
    }
}

package cz.ixlatia.app.ui.cart

import android.view.View
import app.cart.items.CartItem

/**
 * When [isConnected] is true, shows only the footer item in the list, hides the other panels
 * and hides the clear menu item.
 */
class ConnectionStateObserver(private val fragment: CartFragment) : (Boolean) -> Unit {

    /**
     * A false value changes nothing, so the screen keeps whatever state was last rendered.
     */
    override fun invoke(isConnected: Boolean) {
        if (isConnected) {
            val binding = fragment.binding!!
            // The list holds just the footer item, while the summary and the clear menu item stay
            // hidden.
            fragment.cartAdapter.submitList(listOf(CartItem.FooterItem))
            binding.noConnectionOverlay.root.visibility = View.GONE
            binding.noData.root.visibility = View.GONE
            binding.recycler.visibility = View.VISIBLE
            binding.summary.root.visibility = View.GONE
            fragment.clearMenuItem?.isVisible = false
        }
    }
}

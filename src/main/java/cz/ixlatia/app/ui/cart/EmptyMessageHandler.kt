/*
 * Sets the empty-cart message from the info text. The placeholder string is used when that text is
 * missing.
 */
package cz.ixlatia.app.ui.cart

import cart.EmptyCartInfo
import com.sezamo.app.R

class EmptyMessageHandler(
    private val fragment: CartFragment,
) : (EmptyCartInfo) -> Unit {
    override fun invoke(info: EmptyCartInfo) {
        val binding = fragment.binding!!
        val messageView = binding.noData.emptyMessage
        // An empty string counts as missing, just like null.
        val message = info.emptyCartText.takeIf { !it.isNullOrEmpty() }
        messageView.text = message ?: fragment.getString(R.string.cart_empty_placeholder_message)
    }
}

/*
 * Shows the value's string form as the checkout total, or a dash when peek returns null.
 */
package cz.ixlatia.app.ui.cart

import cz.ixlatia.domain.common.Optional

class PlaceholderTextHandler(
    private val fragment: CartFragment,
) : (Optional<Any>) -> Unit {
    override fun invoke(optional: Optional<Any>) {
        val binding = fragment.binding!!
        val text: String? = optional.peek { toString() }
        binding.checkoutBar.totalPrice.text = text ?: "-"
    }
}

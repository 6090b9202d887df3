/*
 * Copies the flag onto the checkout button, so it is tappable only while true.
 */
package cz.ixlatia.app.ui.cart

class EnabledStateHandler(
    private val fragment: CartFragment,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        val binding = fragment.binding!!
        binding.checkoutBar.checkoutButton.isEnabled = enabled
    }
}

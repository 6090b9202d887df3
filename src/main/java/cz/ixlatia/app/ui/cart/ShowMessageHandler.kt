/*
 * Shows each message in a dialog; requireContext throws if the fragment is detached.
 */
package cz.ixlatia.app.ui.cart

import cz.ixlatia.framework.showMessageDialog

class ShowMessageHandler(
    private val fragment: CartFragment,
) : (String) -> Unit {
    override fun invoke(message: String) {
        val context = fragment.requireContext()
        message.showMessageDialog(context)
    }
}

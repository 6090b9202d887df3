/*
 * Shows the received text in a message dialog built with the fragment's context.
 */
package cz.ixlatia.app.ui.product

import cz.ixlatia.framework.showMessageDialog

class CopyTextLambda(private val fragment: ProductDetailFragment) : (String) -> Unit {

    override fun invoke(text: String) {
        text.showMessageDialog(fragment.requireContext())
    }
}

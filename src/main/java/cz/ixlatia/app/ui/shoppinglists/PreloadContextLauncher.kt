package cz.ixlatia.app.ui.shoppinglists

import app.ui2.ProgressIndicatorHelper

class PreloadContextLauncher(private val fragment: PreloadShoppingListFragment) : (Boolean) -> Unit {

    /**
     * Shows the progress indicator whatever value triggered it.
     */
    override fun invoke(triggered: Boolean) {
        val context = fragment.requireContext()
        ProgressIndicatorHelper.showFragmentProgressIndicator(context, fragment)
    }
}

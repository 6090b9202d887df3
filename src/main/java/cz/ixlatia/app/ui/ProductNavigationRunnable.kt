package cz.ixlatia.app.ui

import android.webkit.WebView

/**
 * Navigates from WebFragment to the product detail.
 *
 * Stores the current WebView scroll position before navigating.
 *
 * @property fragment WebFragment for accessing navController()
 * @property productId Product ID to display
 */
class ProductNavigationRunnable(
    private val fragment: WebFragment,
    private val productId: Long
) : Runnable {

    override fun run() {
        // Must run before navigate(), while this fragment's WebView still holds the current scroll
        // position.
        fragment.scrollY = (fragment.requiredBinding.fourth as WebView).scrollY.toFloat()
        val navController = fragment.navController()

        val to = ToContentWithProductAction()
        to.setProductId(productId)
        navController.navigate(to)
    }
}

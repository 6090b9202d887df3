/*
 * Submits the banner list to the fragment's empty-cart adapter. The banner end divider is shown
 * only when the list has at least one banner and is hidden otherwise.
 */
package cz.ixlatia.app.ui.cart

import app.checkout.model.CartBanner

import android.view.View

class CartBannerHandler(
    private val fragment: CartFragment,
) : (List<CartBanner>) -> Unit {
    override fun invoke(list: List<CartBanner>) {
        fragment.emptyCartAdapter.submitList(list)
        val binding = fragment.binding!!
        val divider = binding.noData.emptyCartBanners.bannerEndDivider
        divider.visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE
    }
}

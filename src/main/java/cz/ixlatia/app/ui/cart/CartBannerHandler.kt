package cz.ixlatia.app.ui.cart

import android.view.View

class CartBannerHandler(
    private val fragment: CartFragment,
) : (List<Any>) -> Unit {
    override fun invoke(list: List<Any>) {
        fragment.bannersAdapter.submitList(list)
        val binding = fragment.binding!!
        val divider = binding.noData.emptyCartBanners.bannerEndDivider
        // The divider after the banners is shown only when at least one banner exists.
        divider.visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE
    }
}

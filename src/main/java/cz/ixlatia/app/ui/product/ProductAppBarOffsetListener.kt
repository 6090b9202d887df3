/*
 * Tracks impressions of the premium banner and the premium price as the product detail app bar
 * scrolls, and fires analytics only when an element turns visible.
 */
package cz.ixlatia.app.ui.product

import app.analytics.AnalyticsTracker
import app.analytics.PageSection
import app.analytics.PlacementType
import com.google.android.material.appbar.AppBarLayout
import cz.ixlatia.common.isVisibleOnScreen

class ProductAppBarOffsetListener(private val fragment: ProductDetailFragment): AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        fragment.viewModel.apply {
            val isPremiumBannerVisible =
                fragment.binding.productDetailCollapsingInclude.premiumBanner.isVisibleOnScreen()
            // Compares with the state stored on the view model: false to true tracks once, true to
            // true does nothing, and true to false resets it so a later reappearance tracks again.
            if (!this.isPremiumBannerVisible && isPremiumBannerVisible) {
                AnalyticsTracker.trackPremiumBannerView(
                    PageSection.EXCLUSIVE_PRODUCT_DETAIL,
                    PlacementType.COMMON
                )
            }
            this.isPremiumBannerVisible = isPremiumBannerVisible
        }
        // The price button gets the same edge check but is tracked as product detail with clubs
        // placement.
        fragment.viewModel.apply {
            val isPremiumPriceVisible = fragment.binding.premiumPriceInclude.premiumPriceButton.isVisibleOnScreen()
            if (!this.isPremiumPriceVisible && isPremiumPriceVisible) {
                AnalyticsTracker.trackPremiumBannerView(PageSection.PRODUCT_DETAIL, PlacementType.CLUBS)
            }
            this.isPremiumPriceVisible = isPremiumPriceVisible
        }
    }
}

/*
 * Adds a product to the cart via cartUseCase, tagged with the Premium source and landing-page
 * screen id.
 */
package cz.ixlatia.premium.vm

import app.analytics.ScreenId
import cz.ixlatia.domain.model.CartSource

suspend fun DynamicLandingPageViewModel.addProductToCartSuspend(
    productId: Long,
    priceId: Long?,
    count: Int,
) {
    cartUseCase.addItem(productId, priceId, count, source = CartSource.Premium, screenId = ScreenId.PremiumLandingPage)
}

/*
 * Holds the reviewed state of one cart: store, destination, price composition, regular items,
 * items grouped under conflicts, samples, category messages, creation time and banners. Store,
 * destination and price composition may be absent, while every list is non-null.
 */
package cz.ixlatia.app.user.cart

import app.checkout.model.CartBanner
import cz.ixlatia.app.models.Destination
import cz.ixlatia.app.models.Store
import java.util.Date

data class CartReview(
        val cartId: Long,
        val store: Store?,
        val destination: Destination?,
        val priceComposition: PriceComposition?,
        val cartItems: List<CartItem.CartItemReview2>,
        val conflictItems: List<Conflict>,
        val samples: List<SampleCartItemReview>,
        val cartCategoryMessages: List<CartCategoryMessage>,
        val created: Date,
        val cartBanners: List<CartBanner>
)

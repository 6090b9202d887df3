/*
 * Returns the cart held in a cart cache item and drops its update timestamp.
 */
package cz.ixlatia.app.user.cart

/**
 * [CartCache.CartCacheItem] to [CartContext] converter
 */
object CacheItemCartExtractor : (CartCache.CartCacheItem) -> CartContext {
    override fun invoke(it: CartCache.CartCacheItem): CartContext {
        return it.cart
    }

}

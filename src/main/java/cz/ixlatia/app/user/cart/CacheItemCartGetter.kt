/*
 * Takes a cart cache item and returns its cart; CacheItemToCartMapper applies it.
 */
package cz.ixlatia.app.user.cart

object CacheItemCartGetter : (CartCache.CartCacheItem) -> CartContext {
    override fun invoke(it: CartCache.CartCacheItem): CartContext {
        return it.cart
    }

}

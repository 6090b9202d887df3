package cz.ixlatia.app.user.cart

import cz.ixlatia.domain.common.Optional

/**
 * Maps optional cache item to optional cart context
 */
object CacheItemToCartMapper : (Optional<CartCache.CartCacheItem>) -> Optional<CartContext> {
    /**
     * Applies CacheItemCartGetter to a present item, keeping only its cart.
     */
    override fun invoke(oCacheItem: Optional<CartCache.CartCacheItem>): Optional<CartContext> {
        return oCacheItem.map(CacheItemCartGetter)
    }

}

/*
 * Reads a cart cache item's updated timestamp, which may be null.
 */
package cz.ixlatia.app.user.cart

internal object UpdateItemExtractor : (CartStore.CartCacheItem) -> java.util.Date? {
    override fun invoke(it: CartStore.CartCacheItem): java.util.Date? {
        return it.updatedTimestamp
    }
}

/*
 * Keeps the latest cart cache item in a behaviour subject and derives cartStream from it. Each
 * item becomes an optional cart, then an optional store that is logged, then an optional store id.
 * An upstream error is replaced by one empty optional, and the stream then completes. Building the
 * cache also wipes the old shared preferences file and calls clear on the prefs store under the
 * encrypted key.
 */
package cz.ixlatia.app.user.cart

import android.content.Context
import cz.ixlatia.api.ApiMapFunctionB
import cz.ixlatia.api.FunctionAdapter2
import cz.ixlatia.api.IndexedFunction
import cz.ixlatia.api.IndexedFunctionWrapper
import cz.ixlatia.api.IndexedMapper
import cz.ixlatia.api.IndexedRxAdapter
import cz.ixlatia.domain.common.Optional
import io.reactivex.Observable
import storage.PrefsImpl

private const val STORE_KEY = "cartStorage"
private const val STORE_ENCR_KEY = "cartStorage_encr"

class CartCache(context: Context) {

    /**
     * A behaviour subject replays its latest item, so a subscriber that joins later still gets the
     * current cart.
     */
    val cartSubject = io.reactivex.subjects.BehaviorSubject.create<Optional<CartCacheItem>>()

    val cartStream: Observable<*>

    data class CartCacheItem(val cart: CartContext, val updatedTimestamp: Long)

    init {
        val cartOptionals = cartSubject.map { CacheItemToCartMapper(it) }
        val safeCartOptionals = cartOptionals.onErrorReturn { ErrorToEmptyOptional(it) as Optional<CartContext> }
        val storeOptionals = safeCartOptionals.map { CartMapper(it) }
        val loggedStores = storeOptionals.doOnNext { StoreLogger(it) }
        cartStream = loggedStores.map { StoreIdMapper(it) }
        // Further derived streams are built here but not kept
        loggedStores.map { ZoneIdMapper(it) }
        loggedStores.map { StoreTypeMapper(it) }
        safeCartOptionals.map { DestinationMapper(it) }
        clearOldStorage(context)
        PrefsImpl(context, STORE_ENCR_KEY).clear()
    }

    private fun clearOldStorage(context: Context) {
        context.getSharedPreferences(STORE_KEY, Context.MODE_PRIVATE).edit().clear().apply()
    }
}

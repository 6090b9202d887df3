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

/**
 * Holds the cached cart and derives store streams from it. Creating one also wipes older on-disk
 * cart data.
 */
class CartCache(context: Context) {

    val cartSubject = io.reactivex.subjects.BehaviorSubject.create<Optional<CartCacheItem>>()

    val cartStream: Observable<*>

    data class CartCacheItem(val cart: CartContext, val updatedTimestamp: Long)

    init {
        val cartOptionals = cartSubject.map(FunctionAdapter2(16, CacheItemToCartMapper))
        // ErrorToEmptyOptional replaces any Throwable with an empty Optional, so the store stages
        // treat a failure as no cart.
        val safeCartOptionals = cartOptionals.onErrorReturn(IndexedFunctionWrapper(11, ErrorToEmptyOptional))
        val storeOptionals = safeCartOptionals.map(IndexedMapper(16, CartMapper))
        val loggedStores = io.reactivex.internal.operators.observable.ObservableDoOnEach(
            storeOptionals,
            androidx.media3.exoplayer.w_2(StoreLogger, 3),
            io.reactivex.internal.functions.Functions.emptyConsumer(),
            io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION
        )
        // Each cart yields its store id via CartMapper and then StoreIdMapper.
        cartStream = loggedStores.map(ApiMapFunctionB(12, StoreIdMapper))
        // Further derived streams are built here but not kept
        loggedStores.map(androidx.media3.exoplayer.w_2(ZoneIdMapper, 11))
        loggedStores.map(IndexedFunction(13, StoreTypeMapper))
        safeCartOptionals.map(IndexedRxAdapter(15, DestinationMapper))
        clearOldStorage(context)
        PrefsImpl(context, STORE_ENCR_KEY).clear()
    }

    private fun clearOldStorage(context: Context) {
        context.getSharedPreferences(STORE_KEY, Context.MODE_PRIVATE).edit().clear().apply()
    }
}

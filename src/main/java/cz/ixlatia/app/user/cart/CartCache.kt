package cz.ixlatia.app.user.cart

import android.content.Context
import cz.ixlatia.api.ApiMapFunctionB
import cz.ixlatia.api.FunctionAdapter2
import cz.ixlatia.api.IndexedFunction
import cz.ixlatia.api.IndexedFunctionWrapper
import cz.ixlatia.api.IndexedMapper
import cz.ixlatia.api.IndexedRxAdapter
import cz.ixlatia.domain.common.Optional
import io.reactivex.internal.operators.observable.i_2
import io.reactivex.internal.operators.observable.u_2
import io.reactivex.internal.operators.observable.w_2
import storage.PrefsImpl

private const val STORE_KEY = "cartStorage"
private const val STORE_ENCR_KEY = "cartStorage_encr"

/**
 * Holds the cached cart and derives store streams from it. Creating one also wipes older on-disk
 * cart data.
 */
class CartCache(context: Context) {

    val cartSubject = io.reactivex.subjects.a_2<Optional<CartCacheItem>>()

    val cartStream: u_2<*, *>

    data class CartCacheItem(val cart: CartContext, val updatedTimestamp: Long)

    init {
        val cartOptionals = u_2(cartSubject, FunctionAdapter2(16, CacheItemToCartMapper))
        // ErrorToEmptyOptional replaces any Throwable with an empty Optional, so the store stages
        // treat a failure as no cart.
        val safeCartOptionals = w_2(cartOptionals, IndexedFunctionWrapper(11, ErrorToEmptyOptional))
        val storeOptionals = u_2(safeCartOptionals, IndexedMapper(16, CartMapper))
        val loggedStores = i_2(
            storeOptionals,
            androidx.media3.exoplayer.w_2(StoreLogger, 3),
            ps.a_2.d,
            ps.a_2.c
        )
        // Each cart yields its store id via CartMapper and then StoreIdMapper.
        cartStream = u_2(loggedStores, ApiMapFunctionB(12, StoreIdMapper))
        // Further derived streams are built here but not kept
        u_2(loggedStores, androidx.media3.exoplayer.w_2(ZoneIdMapper, 11))
        u_2(loggedStores, IndexedFunction(13, StoreTypeMapper))
        u_2(safeCartOptionals, IndexedRxAdapter(15, DestinationMapper))
        clearOldStorage(context)
        PrefsImpl(context, STORE_ENCR_KEY).clear()
    }

    private fun clearOldStorage(context: Context) {
        context.getSharedPreferences(STORE_KEY, Context.MODE_PRIVATE).edit().clear().apply()
    }
}

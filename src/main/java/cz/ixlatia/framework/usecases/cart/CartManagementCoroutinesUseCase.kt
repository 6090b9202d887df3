/*
 * Exposes cart operations as suspend functions and Flows over the Rx-based CartRepository. Adding
 * and removing change the repository first and then report the change through CartItemApi
 * tracking. Messages and the store id are bridged from reactive streams into coroutines.
 */
package cz.ixlatia.framework.usecases.cart

import app.analytics.ScreenId
import app.cart.CartRepository
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.model.CartSource
import cz.ixlatia.common.ConsumableEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.reactive.awaitFirst

public class CartManagementCoroutinesUseCase(
    private val cartManagerSource: CartRepository,
    private val cartSyncer: CartItemApi,
) {
    /**
     * Tracking runs only after addItem returns, so a throw there skips tracking. The repository
     * takes quantity before storeId.
     */
    internal suspend fun addItem(productId: Long, storeId: Long?, quantity: Int, source: CartSource, screenId: ScreenId) {
        cartManagerSource.addItem(productId, quantity, storeId, source)
        cartSyncer.trackAddToCart(productId, quantity, screenId)
    }

    internal suspend fun removeItem(productId: Long, storeId: Long?, quantity: Int, source: CartSource, screenId: ScreenId) {
        cartManagerSource.removeItem(productId, quantity, storeId, source)
        cartSyncer.trackRemoveFromCart(productId, quantity, screenId)
    }

    /**
     * The cart's messages (a failed cart sync), each to be shown once.
     */
    public fun cartChanges(): Flow<ConsumableEvent<String>> = cartManagerSource.observeMessages().asFlow()

    /**
     * Suspends until the stream emits its first value. awaitFirst throws NoSuchElementException if
     * the stream completes empty.
     */
    public suspend fun getStoreId(): Optional<Long> = cartManagerSource.getStoreId().awaitFirst()
}

package cz.ixlatia.app.user.cart.storage

import cz.ixlatia.app.user.cart.CartChangeType
import cz.ixlatia.domain.model.CartState
import io.reactivex.functions.BiFunction

/**
 * Combines the current cart items with their respective changes to produce a list of cart states.
 */
object CartStateCombiner : BiFunction<List<CartItemCacheItem>, List<CartItemChangeCacheItem>, List<CartState>> {

    /**
     * Item states go in first and states from changes second, so a change-based state whose hash
     * equals an item state's hash takes its place.
     */
    override fun apply(items: List<CartItemCacheItem>, changes: List<CartItemChangeCacheItem>): List<CartState> {
        val resultMap = mutableMapOf<Int, CartState>()
        items
            .map { item ->
                val linkedChanges = changes.filter { it.saleId == item.saleId }
                // Each change for the same sale adds to the item's amount. For example, an item
                // with amount 2 and one Modify of 3 gives 5, a Remove gives 0, and a SetAvailable adds the
                // item's own amount again.
                val pendingChanges = linkedChanges.fold(0) { acc, it ->
                    acc + when (it.type) {
                        CartChangeType.Modify -> it.amount
                        CartChangeType.Remove -> -item.amount
                        CartChangeType.SetAvailable -> item.amount
                        CartChangeType.Unknown -> 0
                    }
                }

                CartState(item.productId, item.saleId, item.amount + pendingChanges)
            }
            .forEach { resultMap[it.hashCode()] = it }

        // A change with no stored item for its sale counts from 0, so a Modify of 3 gives 3,
        // while SetAvailable and Remove give 0.
        changes.map { change ->
            val actualItem = items.filter { it.saleId == change.saleId }.getOrNull(0)

            // Calculate the current amount change of a product
            val pendingChanges = when (change.type) {
                CartChangeType.Modify -> change.amount
                CartChangeType.SetAvailable -> actualItem?.amount ?: 0
                CartChangeType.Remove -> -(actualItem?.amount ?: 0)
                CartChangeType.Unknown -> 0
            }

            CartState(
                change.productId,
                change.saleId,
                (actualItem?.amount ?: 0) + pendingChanges,
            )
        }.forEach { resultMap[it.hashCode()] = it }

        // mutableMapOf keeps insertion order, so items come out before change-only states.
        return resultMap.values.toList()
    }
}

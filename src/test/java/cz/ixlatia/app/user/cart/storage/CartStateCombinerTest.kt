/*
 * Checks CartStateCombiner.apply, which merges stored cart items with pending change records into
 * a CartState for each product and sale. change() builds a Modify record for product 7.
 */
package cz.ixlatia.app.user.cart.storage

import cz.ixlatia.app.user.cart.CartChangeType
import cz.ixlatia.domain.model.CartState
import org.junit.Assert.assertEquals
import org.junit.Test

/** How a product's cart state counts the pending changes on top of the stored item. */
class CartStateCombinerTest {

    private fun change(saleId: Long, amount: Int) =
        CartItemChangeCacheItem(7L, "", null, saleId, amount, CartChangeType.Modify, "c$amount", null, null)

    @Test
    fun pendingModificationsAddToTheStoredAmount() {
        val item = CartItemCacheItem(7L, 70L, 2, 10, null, 0, null)

        // Stored 2, plus 3, minus 1, gives 4.
        val states = CartStateCombiner.apply(listOf(item), listOf(change(70L, 3), change(70L, -1)))

        assertEquals(CartState(7L, 70L, 4), states.first())
    }

    @Test
    fun aChangeWithoutStoredItemCountsFromZero() {
        // With no stored item the amount starts at 0, so one +3 change gives 3.
        val states = CartStateCombiner.apply(emptyList(), listOf(change(71L, 3)))

        assertEquals(listOf(CartState(7L, 71L, 3)), states)
    }

    @Test
    fun aPendingRemovalClearsTheStoredAmount() {
        val item = CartItemCacheItem(7L, 70L, 2, 10, null, 0, null)
        val removal = CartItemChangeCacheItem(7L, "", null, 70L, 0, CartChangeType.Remove, "r", null, null)

        val states = CartStateCombiner.apply(listOf(item), listOf(removal))

        assertEquals(listOf(CartState(7L, 70L, 0)), states)
    }
}

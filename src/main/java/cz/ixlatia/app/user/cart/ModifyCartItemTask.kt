/*
 * When run, records a Modify change for one product by inserting it into the manager's cart
 * storage.
 */
package cz.ixlatia.app.user.cart

import cz.ixlatia.domain.model.CartSource
import io.reactivex.functions.Action
import java.util.UUID
import kotlin.math.abs

class ModifyCartItemTask(
        private val quantity: Int,
        val repository: CartManagerImpl,
        private val productId: Long,
        private val ownerId: Long?,
        private val source: CartSource) : Action {

    override fun run() {
        // -666 is treated as a missing owner id
        val validOwnerId = ownerId?.takeIf { it != -666L } ?: 0L
        // abs turns a quantity of -3 into 3, so a negative sign never reaches storage; each run
        // creates a new UUID, so repeated runs insert distinct changes.
        repository.cartStorage.insert(CartItemChange(productId, validOwnerId, abs(quantity), CartChangeType.Modify, UUID.randomUUID().toString(), source))
    }
}

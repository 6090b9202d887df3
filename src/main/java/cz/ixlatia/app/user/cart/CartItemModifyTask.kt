/*
 * RxJava action that inserts one Modify change for a product variant, tagged with a fresh random
 * UUID and its source, into the cart manager's storage.
 */
package cz.ixlatia.app.user.cart

import cz.ixlatia.domain.model.CartSource
import java.util.UUID
import kotlin.math.abs

class CartItemModifyTask(
    private val quantity: Int,
    private val viewModel: CartManagerImpl,
    private val productId: Long,
    private val variantId: Long,
    private val source: CartSource
) : io.reactivex.functions.Action {
    override fun run() {
        // The input's sign is discarded: 3 and -3 both become -3, so the stored quantity is never
        // positive.
        val absValue = abs(quantity) * -1
        // A variant id of -666 is stored as 0.
        val validVariantId = if (variantId == -666L) 0L else variantId
        val itemModify = CartItemChange(
            productId,
            validVariantId,
            absValue,
            CartChangeType.Modify,
            UUID.randomUUID().toString(),
            source
        )
        viewModel.cartStorage.insert(itemModify)
    }
}

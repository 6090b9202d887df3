/*
 * Maps cart items one to one, in order, into product reviews, copying the fields and converting
 * the item's nullable integer sync state into a SyncResult.
 */
package cz.ixlatia.app.source

import cz.ixlatia.app.user.cart.CartItem
import cz.ixlatia.domain.model.cart.CartItemReview
import cz.ixlatia.domain.model.cart.SyncResult

internal object CartItemsToReviewsMapper : (List<CartItem>) -> List<CartItemReview> {
    override fun invoke(cartItems: List<CartItem>): List<CartItemReview> {
        return cartItems.map { item ->
            CartItemReview.ProductReview(
                productId = item.productId,
                priceId = item.priceId,
                amount = item.amount,
                available = item.available,
                updated = item.updated,
                syncResult = item.syncResult.toSyncResult(),
                syncErrorMessage = item.syncErrorMessage
            )
        }
    }

    // The item's sync state is mapped by its position: first success, then error
    private fun Int?.toSyncResult(): SyncResult? = when (this) {
        null -> null
        0 -> SyncResult.SUCCESS
        // Any value other than null, 0 or 1 throws, so one unknown state fails the whole list.
        1 -> SyncResult.ERROR
        else -> throw NoWhenBranchMatchedException()
    }
}

/*
 * Computes the cart item list by applying pending changes on top of the latest review's items, or
 * on top of the stored items when there is no review. Changes are matched to items by productId
 * and priceId. Changes with no matching item become new normal items placed first. Items whose
 * amount ends at zero or below are dropped.
 */
package cz.ixlatia.app.user.cart

import cz.ixlatia.domain.common.Optional

object CartItemsMerger :
        (Optional<CartReview>, List<CartItem>, List<CartItemChange>) -> List<CartItem> {
    override fun invoke(
        cartReviewItems: Optional<CartReview>,
        storedCartItems: List<CartItem>,
        cartItemChanges: List<CartItemChange>
    ): List<CartItem> {
        val cartReview = cartReviewItems.get()
        val cartItems = (cartReview?.cartItems ?: storedCartItems)

        val reviewCreatedDate = cartReview?.created
        // When a review exists, each change needs a non-null updated time or !! throws. A change
        // updated exactly at the review's creation is dropped as well.
        val filteredCartItemChanges = cartItemChanges
                .filter { reviewCreatedDate == null || it.updated!! > reviewCreatedDate }

        val mergedCartItems = cartItems.map { item ->
            val change = filteredCartItemChanges.find {
                item.productId == it.productId &&
                        item.priceId == it.priceId
            }

            if (change != null) {
                // Example with an item amount of 2 and a change amount of 3: Modify gives 5,
                // SetAvailable gives 3, and Remove gives 0, which the final filter removes.
                val newAmount = when (change.type) {
                    CartChangeType.Modify -> item.amount + change.amount
                    CartChangeType.Remove -> 0
                    CartChangeType.SetAvailable -> change.amount
                    else -> null
                }
                // An unknown change type yields null here, which keeps the item unchanged.
                newAmount?.let {
                    when (item) {
                        is CartItem.CartItemNormal -> item.copy(amount = it)
                        is CartItem.CartItemReview2 -> item.copy(amount = it)
                    }
                } ?: item
            } else {
                item
            }
        }

        // changes for products not yet in the cart come first, as new items
        return filteredCartItemChanges.filterNot { change ->
                    mergedCartItems.any {
                        it.productId == change.productId &&
                                it.priceId == change.priceId
                    }
                }
                .map {
                    CartItem.CartItemNormal(
                            productId = it.productId,
                            priceId = it.priceId,
                            amount = it.amount,
                            available = 0, updated = it.updated!!, syncResult = 0, syncErrorMessage = null
                    )
                }
                .plus(mergedCartItems)
                .filter { it.amount > 0 }
    }
}

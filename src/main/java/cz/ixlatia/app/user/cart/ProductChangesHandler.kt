/*
 * Picks how to produce a sync result from pending product changes. With no changes, the result is
 * derived from the review subject through the optional-review and review-result mappers. Otherwise
 * item updates are built from the changes and sent through CartUpdateRequestFunction, and
 * throwables become message sync results.
 */
package cz.ixlatia.app.user.cart

class ProductChangesHandler(private val cartManager: CartManagerImpl) : (List<CartItemChange>) -> Any {
    override fun invoke(productChanges: List<CartItemChange>): Any =
        if (productChanges.isEmpty()) {
            val reviewSubject = cartManager.reviewSubject
            val latestReview = `is`.s_2.e(io.reactivex.internal.operators.observable.i0_2(reviewSubject))
            val syncResult = io.reactivex.internal.operators.single.k_2(latestReview, OptionalCartReviewToSyncResult::invoke)
            io.reactivex.internal.operators.single.k_2(syncResult, CartReviewResultMapper::invoke).l()
        } else {
            val itemUpdates = io.reactivex.internal.operators.single.k_2(`is`.s_2.f(productChanges), ItemListHelper::invoke).l()
            io.reactivex.internal.operators.observable.w_2(
                itemUpdates.v(CartUpdateRequestFunction(cartManager, productChanges)::invoke),
                ThrowableToMessageMapper::invoke
            )
        }
}

package cz.ixlatia.app.user.cart

class ProductChangesHandler(private val cartManager: CartManagerImpl) : (List<CartItemChange>) -> Any {
    override fun invoke(productChanges: List<CartItemChange>): Any =
        if (productChanges.isEmpty()) {
            val reviewSubject = cartManager.reviewSubject
            val latestReview = io.reactivex.Single.fromObservable(reviewSubject.take(1))
            val syncResult = latestReview.map(OptionalCartReviewToSyncResult::invoke)
            syncResult.map(CartReviewResultMapper::invoke).l()
        } else {
            val itemUpdates = (io.reactivex.Single.just(productChanges)).map(ItemListHelper::invoke).l()
            // Failures become message results, so the stream keeps emitting.
            (itemUpdates.v(CartUpdateRequestFunction(cartManager, productChanges)::invoke)).onErrorReturn(
                ThrowableToMessageMapper::invoke
            )
        }
}

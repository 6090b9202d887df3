/*
 * Turns a list of pending cart item changes into a stream. A non-empty list goes through
 * ProductChangesHandler, with any error turned into a value by ThrowableToMessageState. An empty
 * list instead gives a stream built from the manager's review subject.
 */
package cz.ixlatia.app.user.cart

import cz.ixlatia.app.user.UserResultMapper
import io.reactivex.Observable
import io.reactivex.Single

class CartChangesHandler(private val manager: CartManagerImpl) :
        (List<CartItemChange>) -> Observable<*> {
    override fun invoke(changes: List<CartItemChange>): Observable<*> {
        // This is built on every call but is only returned, and so only subscribed, when the list
        // is empty.
        val validateReview = io.reactivex.internal.operators.single.m_2(
                Single.fromObservable(manager.reviewSubject.hide())
                        .map(PeekCartReview)
                        .map(CartReviewSyncResultMapper),
                UserResultMapper(1)
        )
                .toObservable()

        val noChanges = changes.isEmpty()

        return if (!noChanges) Observable.just(changes)
                .flatMap(ProductChangesHandler(manager))
                .onErrorReturn(ThrowableToMessageState)
        else validateReview
    }
}

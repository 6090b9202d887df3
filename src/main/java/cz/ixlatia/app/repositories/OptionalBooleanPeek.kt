/*
 * Returns the Flowable from peeking with an OrderReviewCanPayMapper, or a Flowable of just false
 * when peek gives null.
 */
package cz.ixlatia.app.repositories

import cz.ixlatia.domain.common.Optional
import io.reactivex.Flowable

class OptionalBooleanPeek(private val repository: OrderReviewRepository) : (Optional<*>) -> Flowable<*> {
    override fun invoke(it: Optional<*>): Flowable<*> {
        return it.peek(OrderReviewCanPayMapper(repository)) as Flowable<*>? ?: Flowable.just(false)
    }
}

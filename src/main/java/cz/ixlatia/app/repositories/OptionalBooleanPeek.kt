package cz.ixlatia.app.repositories

import cz.ixlatia.domain.common.Optional
import `is`.e_2

class OptionalBooleanPeek(private val repository: OrderReviewRepository) : (Optional<*>) -> e_2<*> {
    override fun invoke(it: Optional<*>): e_2<*> {
        // When peek yields null, a single false is emitted instead.
        return it.peek(OrderReviewCanPayMapper(repository)) as e_2<*>? ?: e_2.k(false)
    }
}

package cz.ixlatia.app.user

import cz.ixlatia.app.user.cart.CartReviewSyncResult
import cz.ixlatia.domain.common.Optional
import functions.ValueMapper
import model.UserEntity

class UserResultMapper(val id: Int) : io.reactivex.functions.Function<Any, Any> {

    // The id selects the mapping: 0 = guest check, 1 = cart review error fallback, else = value mapping.
    @Suppress("UNCHECKED_CAST")
    override fun apply(o: Any): Any = when (id) {
        0 -> {
            // Throws ClassCastException if o is not an Optional.
            val user = (o as Optional<*>)
            // An empty Optional gives false. A present value must be a UserEntity.
            !user.isEmpty() && (user.get() as UserEntity).isGuestUser
        }
        // Ignores o and always builds a fresh failure result.
        1 -> CartReviewSyncResult(1, "Unknown error: maybe no CartReview available", null)
        else -> (o as Optional<Any?>).map(ValueMapper(1))
    }
}

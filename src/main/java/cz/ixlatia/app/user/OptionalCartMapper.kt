package cz.ixlatia.app.user

import cz.ixlatia.app.payment.MultiTaskAdapter
import cz.ixlatia.app.user.cart.CartManagerImpl
import cz.ixlatia.app.user.cart.CartReview
import cz.ixlatia.app.user.cart.ResourceToCartReviewMapper
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.toOptional
import io.reactivex.Observable
import rxfunctions.Mapper

// Shared implementation of several mappers; caseIndex selects which body runs.
class OptionalCartMapper(@JvmField val target: Any?, @JvmField val caseIndex: Int) :
        Mapper {

    /**
     * Case 0: an empty Optional yields k_2.d. Otherwise each list element is mapped through
     * MultiTaskAdapter(…, 4) and then StarRatingFunction.
     */
    override fun apply(cachedResourcePairs: Any): Any? {

        when (caseIndex) {
            0 -> {
                val userRepository = target as UserRepository2
                val optional = cachedResourcePairs as Optional<*>
                // Checking isEmpty first keeps get() from being called on an empty Optional.
                return if (!optional.isEmpty()) {
                    val source = Observable.fromIterable(optional.get() as List<*>)
                    val mapped = source.map(MultiTaskAdapter(userRepository, 4))
                    mapped.map(StarRatingFunction(userRepository, 1))
                } else {
                    io.reactivex.Observable.empty()
                }
            }
            else -> {
                val cartManager = target as CartManagerImpl
                // z() may return null. Both that case and a null peek result end up as an empty
                // Optional.
                val optional = cartManager.reviewSubject.value
                return (optional?.peek(ResourceToCartReviewMapper) as CartReview?).toOptional()
            }
        }
    }
}

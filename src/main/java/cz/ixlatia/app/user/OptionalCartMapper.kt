/*
 * Maps a value by caseIndex. Case 0 expands an Optional list into a stream through two stages
 * built on the UserRepository2 target. Any other index ignores its input and wraps the cart review
 * read from a CartManagerImpl in an Optional.
 */
package cz.ixlatia.app.user

import cz.ixlatia.app.payment.MultiTaskAdapter
import cz.ixlatia.app.user.cart.CartManagerImpl
import cz.ixlatia.app.user.cart.CartReview
import cz.ixlatia.app.user.cart.ResourceToCartReviewMapper
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.toOptional
import rxcore.ObservableSubscription
import rxfunctions.Mapper

// Shared implementation of several mappers; caseIndex selects which body runs.
class OptionalCartMapper(@JvmField val target: Any?, @JvmField val caseIndex: Int) :
        Mapper {

    override fun apply(cachedResourcePairs: Any): Any? {

        when (caseIndex) {
            0 -> {
                val userRepository = target as UserRepository2
                val optional = cachedResourcePairs as Optional<*>
                // An empty Optional never reaches get(). A present value must be a List, or the
                // cast throws.
                return if (!optional.isEmpty()) {
                    val source = ObservableSubscription.fromIterable(optional.get() as List<*>)
                    val mapped = io.reactivex.internal.operators.observable.u_2(source, MultiTaskAdapter(userRepository, 4))
                    io.reactivex.internal.operators.observable.u_2(mapped, StarRatingFunction(userRepository, 1))
                } else {
                    io.reactivex.internal.operators.observable.k_2.d
                }
            }
            else -> {
                val cartManager = target as CartManagerImpl
                val optional = cartManager.reviewSubject.z()
                // A null from z() skips the peek and passes null to toOptional. The
                // cachedResourcePairs argument is never read in this branch.
                return (optional?.peek(ResourceToCartReviewMapper) as CartReview?).toOptional()
            }
        }
    }
}

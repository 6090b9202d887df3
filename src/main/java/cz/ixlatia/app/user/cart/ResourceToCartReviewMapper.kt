/*
 * Returns a resource's data as a CartReview, or null; any other data type makes the cast throw.
 */
package cz.ixlatia.app.user.cart

import cz.ixlatia.domain.common.Resource

object ResourceToCartReviewMapper : (Resource<*>) -> CartReview? {
    override fun invoke(it: Resource<*>) =
            it.data as CartReview?
}

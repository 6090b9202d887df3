/*
 * Returns the resource's peeked value cast to a nullable cart review.
 */
package cz.ixlatia.app.user.cart

import cz.ixlatia.domain.common.Resource

internal object ResourcePeekMapper : (Resource<*>) -> CartReview? {

    override fun invoke(it: Resource<*>): CartReview? = it.peek() as CartReview?
}

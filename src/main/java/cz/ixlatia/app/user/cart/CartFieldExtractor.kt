/*
 * Reads the conflict items from the cart review returned by peek(), giving null when there is no
 * review.
 */
package cz.ixlatia.app.user.cart

import cz.ixlatia.domain.common.Resource

object CartFieldExtractor : (Resource<*>) -> Any? {
    override fun invoke(cartReviewRes: Resource<*>): Any? = (cartReviewRes.peek() as CartReview?)?.conflictItems
}

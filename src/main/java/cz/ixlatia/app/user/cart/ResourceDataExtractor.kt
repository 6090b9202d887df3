/*
 * Returns the resource's data cast to a nullable cart review.
 */
package cz.ixlatia.app.user.cart

import cz.ixlatia.domain.common.Resource

internal object ResourceDataExtractor : (Resource<*>) -> CartReview? {

    override fun invoke(it: Resource<*>): CartReview? = it.data as CartReview?
}

/*
 * Casts the data of any resource to a nullable cart review; a value of another type throws a cast
 * exception.
 */
package cz.ixlatia.app.user.cart

import cz.ixlatia.domain.common.Resource

object CartDataExtractor : (Resource<*>) -> CartReview? {
    override fun invoke(resource: Resource<*>): CartReview? = resource.data as CartReview?
}

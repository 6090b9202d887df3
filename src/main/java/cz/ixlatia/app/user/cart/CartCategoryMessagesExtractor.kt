/*
 * Pulls the category messages out of a successful cart review resource; processing or error
 * resources, or a success without data, give null.
 */
package cz.ixlatia.app.user.cart

import cz.ixlatia.domain.common.Resource

internal object CartCategoryMessagesExtractor : (Resource<out CartReview>) -> List<CartCategoryMessage>? {

    override fun invoke(resource: Resource<out CartReview>): List<CartCategoryMessage>? {
        return (resource as? Resource.Success)
                ?.data
                ?.cartCategoryMessages
    }
}

/*
 * For a successful resource whose data is a cart review DTO, converts it with toCartReview and
 * caches the result in the cart manager; non-success resources and null data do nothing.
 */
package cz.ixlatia.app.user.cart

import cz.ixlatia.api.dto.response.cart.CartReviewDto
import cz.ixlatia.app.data.toCartV2
import cz.ixlatia.app.data.toCartReview
import cz.ixlatia.domain.common.Resource

internal class CartReviewConsumer(private val cartManager: CartManagerImpl) : (Resource<*>) -> Unit {

    override fun invoke(it: Resource<*>) {
        ((it as? Resource.Success<*>)?.data as CartReviewDto?)?.let { data ->
            cartManager.cacheCartReview(toCartReview(data))
        }
    }
}

/*
 * Caches the converted review only for a Resource.Success carrying a review DTO; processing, error
 * and empty success resources are ignored.
 */
package cz.ixlatia.app.user.cart

import cz.ixlatia.api.dto.response.cart.CartReviewDto
import cz.ixlatia.app.data.toCartReview
import cz.ixlatia.domain.common.Resource

class CartReviewSuccessHandler(private val cartManager: CartManagerImpl) : (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        val data = (resource as? Resource.Success<*>)?.data as CartReviewDto?
        data?.let { cartDto ->
            cartManager.cacheCartReview(toCartReview(cartDto))
        }
    }
}

/*
 * Turns a cart review network result into an Optional review. On success the DTO is converted,
 * cached in the cart manager and wrapped. On error the last known review is read from the review
 * subject and re-emitted inside a Resource.Error with the server error's message or the generic
 * one. That same old review is then returned.
 */
package cz.ixlatia.app.user.cart

import cz.ixlatia.api.dto.response.cart.CartReviewDto
import cz.ixlatia.app.data.toCartReview
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.toOptional
import network.result.NetworkResult

class CartReviewResponseHandler(private val cartManager: CartManagerImpl) : (NetworkResult<*>) -> Optional<*> {
    override fun invoke(response: NetworkResult<*>): Optional<*> =
        when (response) {
            is NetworkResult.Success -> toCartReview(response.content as CartReviewDto).also {
                cartManager.cacheCartReview(it)
            }.toOptional()
            is NetworkResult.Error -> {
                // This is null when the subject holds no value, so the error is emitted and
                // returned without data.
                val oldData = cartManager.reviewSubject.value?.peek(IdentityResourceFunction)?.peek() as CartReview?
                cartManager.reviewSubject.onNext(Resource.Error(message = when (response) {
                    is NetworkResult.Error.Server -> response.serverError.message
                    else -> response.message
                }, data = oldData).toOptional())
                oldData.toOptional()
            }
        }
}

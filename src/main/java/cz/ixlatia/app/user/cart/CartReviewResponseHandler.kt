package cz.ixlatia.app.user.cart

import cz.ixlatia.api.dto.response.cart.CartReviewDto
import cz.ixlatia.app.data.toCartReview
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.toOptional
import network.result.Result2

class CartReviewResponseHandler(private val cartManager: CartManagerImpl) : (Result2<*>) -> Optional<*> {
    override fun invoke(response: Result2<*>): Optional<*> =
        when (response) {
            is Result2.Success -> toCartReview(response.content as CartReviewDto).also {
                // On success the mapped review is cached before it is returned.
                cartManager.cacheCartReview(it)
            }.toOptional()
            is Result2.Error -> {
                // The previous review is read first so the error state still carries the last
                // known data.
                val oldData = cartManager.reviewSubject.value?.peek(IdentityResourceFunction)?.peek() as CartReview?
                cartManager.reviewSubject.onNext(Resource.Error(message = when (response) {
                    is Result2.Error.Server -> response.serverError.message
                    else -> response.message
                }, data = oldData).toOptional())
                // Returns the previous review, or empty if none was cached.
                oldData.toOptional()
            }
        }
}

/*
 * Turns a throwable into an error resource for a cart review DTO that carries only the throwable's
 * localized message, which may be null; the other fields keep their defaults.
 */
package cz.ixlatia.app.user.cart

import cz.ixlatia.api.dto.response.cart.CartReviewDto
import cz.ixlatia.domain.common.Resource

internal object ThrowableToErrorResource2 : (Throwable) -> Resource<CartReviewDto> {

    override fun invoke(throwable: Throwable): Resource<CartReviewDto> {
        return Resource.Error(
                message = throwable.localizedMessage
        )
    }

}

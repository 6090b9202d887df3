/*
 * Wraps a throwable's localized message, which may be null, in an error resource.
 */
package cz.ixlatia.app.user.cart

import cz.ixlatia.domain.common.Resource

object ErrorToResource : (Throwable) -> Resource<CartReview> {
    override fun invoke(t: Throwable): Resource<CartReview> {
        return Resource.Error(message = t.localizedMessage)
    }
}

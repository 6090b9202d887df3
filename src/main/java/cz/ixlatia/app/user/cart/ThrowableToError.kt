/*
 * Converts a throwable into an error resource marked with the THROWABLE source, carrying its
 * localized message, which may be null.
 */
package cz.ixlatia.app.user.cart

import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource

object ThrowableToError : (Throwable) -> Resource<CartReview> {
    override fun invoke(throwable: Throwable): Resource<CartReview> {
        return Resource.Error(ErrorSource.THROWABLE, throwable.localizedMessage)
    }
}

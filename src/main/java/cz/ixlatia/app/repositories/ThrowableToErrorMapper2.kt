/*
 * Turns any throwable into a failed order review Resource marked with a throwable source, and it
 * carries the localized message, which may be null.
 */
package cz.ixlatia.app.repositories

import app.checkout.model.OrderReview
import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource

object ThrowableToErrorMapper2 : (Throwable) -> Resource<OrderReview> {
    override fun invoke(
        throwable: Throwable,
    ): Resource<OrderReview> = Resource.Error(
        source = ErrorSource.THROWABLE,
        message = throwable.localizedMessage,
    )
}

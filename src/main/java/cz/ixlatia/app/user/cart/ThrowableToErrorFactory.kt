/*
 * Wraps a throwable's localized message, which may be null, in an error resource whose other
 * fields keep their defaults.
 */
package cz.ixlatia.app.user.cart

import cz.ixlatia.domain.common.Resource

object ThrowableToErrorFactory : (Throwable) -> Resource.Error<*> {
    override fun invoke(throwable: Throwable): Resource.Error<*> = Resource.Error<Nothing>(message = throwable.localizedMessage)
}

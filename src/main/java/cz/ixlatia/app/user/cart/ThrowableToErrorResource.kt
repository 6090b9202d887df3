/*
 * Wraps a throwable's localized message in an error resource tagged as coming from a throwable.
 */
package cz.ixlatia.app.user.cart

import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource

internal object ThrowableToErrorResource : (Throwable) -> Resource<*> {
    override fun invoke(t: Throwable): Resource<*> = Resource.Error<Any>(ErrorSource.THROWABLE, t.localizedMessage)
}

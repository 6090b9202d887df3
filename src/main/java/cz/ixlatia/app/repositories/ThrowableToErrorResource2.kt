/*
 * Wraps a throwable as an error resource with source THROWABLE and the throwable's message, which
 * may be null.
 */
package cz.ixlatia.app.repositories

import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource

object ThrowableToErrorResource2 : (Throwable) -> Resource<*> {
    override fun invoke(t: Throwable): Resource<*> {
        return Resource.Error<Nothing>(source = ErrorSource.THROWABLE, message = t.message)
    }
}

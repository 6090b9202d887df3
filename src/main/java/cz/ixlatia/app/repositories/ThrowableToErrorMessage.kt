/*
 * Wraps a throwable as an error resource with source THROWABLE, using its plain message rather
 * than the localized one.
 */
package cz.ixlatia.app.repositories

import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource

internal object ThrowableToErrorMessage : (Throwable) -> Resource.Error<Nothing> {
    override fun invoke(t: Throwable): Resource.Error<Nothing> = Resource.Error(ErrorSource.THROWABLE, t.message)
}

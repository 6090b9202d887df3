/*
 * Wraps a throwable as an error resource with source THROWABLE, carrying the throwable's localized
 * message, which may be null.
 */
package cz.ixlatia.app.repositories

import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource

internal object LocalizedErrorMapper : (Throwable) -> Resource.Error<Nothing> {
    override fun invoke(throwable: Throwable): Resource.Error<Nothing> = Resource.Error(ErrorSource.THROWABLE, throwable.localizedMessage)
}

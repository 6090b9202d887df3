/*
 * Turns any throwable into a Resource.Error tagged THROWABLE that carries its localized message.
 */
package cz.ixlatia.app.repositories.impl

import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource

object ThrowableToErrorMapper : (Throwable) -> Any {
    override fun invoke(error: Throwable) = Resource.Error<Nothing>(ErrorSource.THROWABLE, error.localizedMessage)
}

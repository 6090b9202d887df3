/*
 * Turns a throwable into an error resource tagged with the THROWABLE source and carrying its
 * localized message.
 */
package cz.ixlatia.app.user.cart

import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource

object ThrowableToErrorResource3 : (Throwable) -> Any? {
    override fun invoke(throwable: Throwable): Any? =
        Resource.Error<Nothing>(ErrorSource.THROWABLE, throwable.localizedMessage)
}

/*
 * Turns a throwable into a Unit error resource tagged with the THROWABLE error source and the
 * throwable's localized message.
 */
package cz.ixlatia.app.user.cart

import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource

internal object ThrowableToErrorSourceResource : (Throwable) -> Resource<Unit> {

    override fun invoke(throwable: Throwable): Resource<Unit> {
        return Resource.Error(ErrorSource.THROWABLE, message = throwable.localizedMessage)
    }

}

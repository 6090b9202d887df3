/*
 * Turns a throwable into an error resource carrying only its localized message, with no
 * CartChangeResult payload.
 */
package cz.ixlatia.app.user.cart

import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource

internal object ThrowableLocalizedErrorMapper : (Throwable) -> Resource<*> {

    override fun invoke(e: Throwable): Resource<*> = Resource.Error<Any?>(ErrorSource.THROWABLE, e.localizedMessage)
}

/*
 * Turns a throwable into an error resource carrying its message, which may be null, and a fixed
 * CartChangeResult payload.
 */
package cz.ixlatia.app.user.cart

import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource

internal object ThrowableErrorMapper : (Throwable) -> Resource<*> {

    override fun invoke(e: Throwable): Resource<*> =
        Resource.Error(ErrorSource.THROWABLE, e.message, CartChangeResult(2))
}

/*
 * Maps a throwable to a THROWABLE error resource that carries its raw message, which may be null.
 */
package cz.ixlatia.app.vm.cart

import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource

object ThrowableToErrorMapper : (Throwable) -> Resource<Nothing> {
    override fun invoke(throwable: Throwable): Resource<Nothing> {
        return Resource.Error(ErrorSource.THROWABLE, throwable.message)
    }
}

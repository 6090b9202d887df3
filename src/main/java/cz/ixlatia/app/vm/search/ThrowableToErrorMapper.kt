/*
 * Turns any throwable into an error resource of throwable source that carries its localized
 * message, which may be null.
 */
package cz.ixlatia.app.vm.search

import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource

internal object ThrowableToErrorMapper : (Throwable) -> Resource<Any> {
    override fun invoke(e: Throwable): Resource<Any> {
        return Resource.Error(ErrorSource.THROWABLE, e.localizedMessage)
    }
}

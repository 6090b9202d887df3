/*
 * Maps a Throwable to a Resource.Error with source THROWABLE and its localized message, which may
 * be null.
 */
package cz.ixlatia.app.vm.cart

import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource

internal object ThrowableToErrorResource : (Throwable) -> Resource.Error<Any?> {
    override fun invoke(throwable: Throwable): Resource.Error<Any?> {
        return Resource.Error(ErrorSource.THROWABLE, throwable.localizedMessage)
    }
}

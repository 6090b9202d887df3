/*
 * Builds a Resource.Error with source THROWABLE from a Throwable's localized message, which can be
 * null.
 */
package cz.ixlatia.app.vm.cart

import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource

internal object ThrowableToErrorResourceAlt : (Throwable) -> Resource.Error<Any?> {
    override fun invoke(throwable: Throwable): Resource.Error<Any?> {
        return Resource.Error(ErrorSource.THROWABLE, throwable.localizedMessage)
    }
}

/*
 * Turns a throwable into an Error resource from the THROWABLE source, carrying only its message.
 */
package cz.ixlatia.app.vm.address

import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource

internal object ThrowableToErrorMapper : (Throwable) -> Resource<*> {
    override fun invoke(throwable: Throwable): Resource<*> {
        return Resource.Error<Any>(ErrorSource.THROWABLE, throwable.message)
    }
}

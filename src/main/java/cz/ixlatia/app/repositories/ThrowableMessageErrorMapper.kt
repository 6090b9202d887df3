/*
 * Turns a Throwable into a Resource.Error with source THROWABLE and the throwable's message,
 * possibly null, as text.
 */
package cz.ixlatia.app.repositories

import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource

internal object ThrowableMessageErrorMapper : Function1<Throwable, Resource<*>> {
    override fun invoke(throwable: Throwable): Resource<*> {
        return Resource.Error<Any>(
            ErrorSource.THROWABLE,
            throwable.message
        )
    }
}

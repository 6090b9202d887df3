/*
 * Builds a Resource.Error with source THROWABLE from a Throwable, taking localizedMessage, so
 * subclasses that override it supply the text.
 */
package cz.ixlatia.app.repositories

import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource

/**
 * Maps Throwable to Resource.Error.
 */
internal object ThrowableToErrorResourceMapper : Function1<Throwable, Resource<*>> {
    override fun invoke(throwable: Throwable): Resource<*> {
        return Resource.Error<Any>(
            ErrorSource.THROWABLE,
            throwable.localizedMessage
        )
    }
}

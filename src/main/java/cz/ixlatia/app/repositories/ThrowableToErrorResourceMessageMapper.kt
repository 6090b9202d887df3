/*
 * Produces a Resource.Error with source THROWABLE whose message is the throwable's plain message,
 * not its localized form; only these two arguments are passed.
 */
package cz.ixlatia.app.repositories

import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource

/**
 * Maps Throwable to Resource.Error only with message argument.
 */
internal object ThrowableToErrorResourceMessageMapper : Function1<Throwable, Resource<*>> {
    override fun invoke(throwable: Throwable): Resource<*> {
        return Resource.Error<Any>(
            ErrorSource.THROWABLE,
            throwable.message
        )
    }
}

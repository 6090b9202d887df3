package errors

import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource

/** Returns a mapper that turns any Throwable into a Resource.Error using its localizedMessage. */
internal fun defaultErrorMapper(): (Throwable) -> Resource<*> =
    { e -> Resource.Error<Any>(ErrorSource.THROWABLE, e.localizedMessage) }

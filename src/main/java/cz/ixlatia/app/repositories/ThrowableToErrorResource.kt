/*
 * Converts a throwable into an Error resource with source THROWABLE and the throwable's localized
 * message, leaving the other Error fields at their defaults.
 */
package cz.ixlatia.app.repositories

import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource
import kotlin.jvm.internal.Lambda

class ThrowableToErrorResource : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val throwable = p1 as Throwable

        return Resource.Error<Nothing>(
            source = ErrorSource.THROWABLE,
            message = throwable.getLocalizedMessage()
        )
    }
}

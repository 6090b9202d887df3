/*
 * Logs a throwable, then wraps its message in an error resource carrying a sync result with code
 * 2.
 */
package cz.ixlatia.app.user.cart

import cz.ixlatia.common.logThrowable
import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource

internal object LogThrowableToErrorResource : (Throwable) -> Resource<*> {
    override fun invoke(it: Throwable): Resource<*> {
        logThrowable(it)
        return Resource.Error(ErrorSource.THROWABLE, it.message, ChangesSyncResult(2))
    }
}

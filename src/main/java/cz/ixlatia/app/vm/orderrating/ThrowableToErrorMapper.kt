/*
 * Turns a stream error into a Resource.Error with source THROWABLE and the localized message.
 */
package cz.ixlatia.app.vm.orderrating

import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource

internal object ThrowableToErrorMapper : (Throwable) -> Resource<Nothing> {
    override fun invoke(it: Throwable): Resource<Nothing> {
        return Resource.Error(ErrorSource.THROWABLE, it.localizedMessage)
    }
}

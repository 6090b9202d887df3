/*
 * Turns a stream error into an error resource, so a failed complaint load ends as data instead of
 * an error signal.
 */
package cz.ixlatia.app.vm.complaint.pick

import complaint.ComplaintListItem
import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource

object ThrowableToErrorMapper : (Throwable) -> Resource.Error<List<ComplaintListItem>> {

    override fun invoke(throwable: Throwable): Resource.Error<List<ComplaintListItem>> {
        // Carries only the throwable's localized message, with no data and the type left at its
        // default.
        return Resource.Error(
            source = ErrorSource.THROWABLE,
            message = throwable.localizedMessage
        )
    }
}

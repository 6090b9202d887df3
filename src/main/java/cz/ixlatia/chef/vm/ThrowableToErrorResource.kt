/*
 * Converts a throwable into an error resource whose message is the throwable's localized message.
 */
package cz.ixlatia.chef.vm

import cz.ixlatia.domain.common.Resource

object ThrowableToErrorResource : (Throwable) -> Resource.Error<Nothing> {
    override fun invoke(error: Throwable): Resource.Error<Nothing> {
        return Resource.Error(message = error.localizedMessage)
    }
}

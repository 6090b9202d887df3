/*
 * Turns any Throwable into an error resource tagged as coming from a throwable, carrying the
 * exception's localized message.
 */
package cz.ixlatia.chef.repo

import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource

object RecommendedAttributesErrorMapper : (Throwable) -> Resource<Nothing> {
    override operator fun invoke(e: Throwable): Resource.Error<Nothing> {
        return Resource.Error(ErrorSource.THROWABLE, e.localizedMessage)
    }
}

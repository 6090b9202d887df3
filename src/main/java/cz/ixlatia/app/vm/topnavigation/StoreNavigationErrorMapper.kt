/*
 * Turns any throwable into a THROWABLE-sourced Resource.Error carrying its localized message. The
 * Nothing type lets it replace errors in the navigation fetch stream.
 */
package cz.ixlatia.app.vm.topnavigation

import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource

object StoreNavigationErrorMapper : (Throwable) -> Resource.Error<Nothing> {
    override fun invoke(e: Throwable): Resource.Error<Nothing> {
        return Resource.Error(
            source = ErrorSource.THROWABLE,
            message = e.localizedMessage
        )
    }
}

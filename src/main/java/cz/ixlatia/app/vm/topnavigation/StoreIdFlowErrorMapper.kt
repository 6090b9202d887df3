/*
 * Turns any throwable into a THROWABLE-sourced Resource.Error carrying its localized message,
 * which may be null. The Nothing type lets it fit onErrorReturn on any Resource stream.
 */
package cz.ixlatia.app.vm.topnavigation

import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource

object StoreIdFlowErrorMapper : (Throwable) -> Resource.Error<Nothing> {
    override fun invoke(e: Throwable): Resource.Error<Nothing> {
        return Resource.Error(
            source = ErrorSource.THROWABLE,
            message = e.localizedMessage
        )
    }
}

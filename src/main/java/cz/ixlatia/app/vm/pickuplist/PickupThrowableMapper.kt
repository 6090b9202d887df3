/*
 * Converts a throwable into a Resource.Error with source THROWABLE and its localized message.
 */
package cz.ixlatia.app.vm.pickuplist

import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource

internal object PickupThrowableMapper : (Throwable) -> Resource<Nothing> {
    override fun invoke(t: Throwable): Resource<Nothing> {
        return Resource.Error(ErrorSource.THROWABLE, t.localizedMessage)
    }
}

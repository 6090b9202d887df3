/*
 * Maps a throwable to a THROWABLE error resource that carries its localized message, which may be
 * null.
 */
package cz.ixlatia.app.vm.cart

import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource

object LocalizedErrorMapper: (Throwable) -> Resource<Nothing> {
    override fun invoke(throwable: Throwable): Resource<Nothing> {
        return Resource.Error(ErrorSource.THROWABLE,
            throwable.localizedMessage)
    }
}

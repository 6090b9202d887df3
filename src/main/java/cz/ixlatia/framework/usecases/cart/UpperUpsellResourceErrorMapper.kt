/*
 * Maps a Throwable to a THROWABLE Resource.Error that carries its localized message, which may be
 * null.
 */
package cz.ixlatia.framework.usecases.cart

import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource

internal object UpperUpsellResourceErrorMapper {
    val instance: (Throwable) -> Resource.Error<out Any?> = { error ->
        Resource.Error(ErrorSource.THROWABLE, error.localizedMessage)
    }
}

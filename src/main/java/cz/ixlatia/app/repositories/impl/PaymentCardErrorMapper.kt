/*
 * Turns a thrown failure into a Resource.Error tagged THROWABLE, carrying only its localized
 * message, which may be null.
 */
package cz.ixlatia.app.repositories.impl

import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource

internal object PaymentCardErrorMapper : (Throwable) -> Resource.Error<Nothing> {

    override fun invoke(t: Throwable): Resource.Error<Nothing> =
        Resource.Error(ErrorSource.THROWABLE, t.localizedMessage)
}

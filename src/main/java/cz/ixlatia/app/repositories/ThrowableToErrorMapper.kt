/*
 * Maps any Throwable to a THROWABLE error Resource with its raw, possibly null, message.
 */
package cz.ixlatia.app.repositories

import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource

object ThrowableToErrorMapper : Function1<Throwable, Resource<*>> {
  override fun invoke(throwable: Throwable): Resource<*> {
    return Resource.Error<Nothing>(ErrorSource.THROWABLE, throwable.message)
  }
}

/*
 * Turns any throwable into an Error resource with a throwable source and the throwable's localized
 * message.
 */
package cz.ixlatia.app.repositories

import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource

object ErrorResourceMapper : (Throwable) -> Resource<Any> {
    override fun invoke(it: Throwable): Resource<Any> {
        return Resource.Error(ErrorSource.THROWABLE, it.localizedMessage)
    }
}

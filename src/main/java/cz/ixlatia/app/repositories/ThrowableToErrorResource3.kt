/*
 * Turns any throwable into an error resource with source THROWABLE, carrying only its possibly
 * null message.
 */
package cz.ixlatia.app.repositories

import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource

object ThrowableToErrorResource3 : Function1<Throwable, Resource.Error<*>> {
    override fun invoke(t: Throwable): Resource.Error<*> {
        return Resource.Error<Nothing>(ErrorSource.THROWABLE, t.message)
    }
}

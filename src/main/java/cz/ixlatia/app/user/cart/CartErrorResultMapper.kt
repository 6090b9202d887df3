/*
 * Turns any throwable into an error resource carrying the throwable's localized message.
 */
package cz.ixlatia.app.user.cart

import cz.ixlatia.domain.common.Resource

object CartErrorResultMapper : (Throwable) -> Any {
    override fun invoke(throwable: Throwable): Any = Resource.Error<Any>(message = throwable.localizedMessage)
}

/*
 * Wraps a throwable's localized message in an error resource, leaving the other parameters at
 * their defaults.
 */
package cz.ixlatia.app.user.cart

import cz.ixlatia.domain.common.Resource

internal object ThrowableToResourceError : (Throwable) -> Resource<*> {
    override fun invoke(t: Throwable): Resource<*> = Resource.Error<Any>(message = t.localizedMessage)
}

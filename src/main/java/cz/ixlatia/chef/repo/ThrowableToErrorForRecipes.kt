/*
 * Turns any Throwable into an untyped Error with source THROWABLE and the localized message, for
 * the product recipes stream.
 */
package cz.ixlatia.chef.repo

import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource

object ThrowableToErrorForRecipes : Function1<Throwable, Resource<*>> {
    override fun invoke(e: Throwable): Resource<*> = Resource.Error<Any?>(ErrorSource.THROWABLE, e.localizedMessage)
}

/*
 * Turns any Throwable into an Error typed for a HashMap payload, with source THROWABLE, the
 * localized message and no data.
 */
package cz.ixlatia.chef.repo

import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource

import java.util.HashMap

object ThrowableToErrorForSearch : Function1<Throwable, Resource<HashMap<*, *>>> {
    override fun invoke(e: Throwable): Resource<HashMap<*, *>> = Resource.Error(ErrorSource.THROWABLE, e.localizedMessage)
}

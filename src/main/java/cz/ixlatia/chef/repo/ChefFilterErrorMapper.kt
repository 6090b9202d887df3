/*
 * Turns any Throwable into a Resource.Error tagged ErrorSource.THROWABLE, using its localized
 * message, which may be null.
 */
package cz.ixlatia.chef.repo

import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.chef.ChefFilterWrapper

object ChefFilterErrorMapper : Function1<Throwable, Resource<ChefFilterWrapper>> {
    override fun invoke(e: Throwable): Resource<ChefFilterWrapper> =
        Resource.Error(ErrorSource.THROWABLE, e.localizedMessage)
}

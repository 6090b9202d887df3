package cz.ixlatia.chef.repo

import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource

/**
 * Turns any thrown exception into an Error without items. The message may be null.
 */
object ChefHomepageErrorMapper : Function1<Throwable, Resource<List<DataItem>>> {
    override fun invoke(e: Throwable): Resource<List<DataItem>> {
        return Resource.Error(ErrorSource.THROWABLE, e.localizedMessage)
    }
}

/*
 * Turns any Throwable into a ChefFavorites Error with source THROWABLE and the localized message,
 * which may be null. No payload is attached.
 */
package cz.ixlatia.chef.repo

import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.chef.ChefFavorites

object ThrowableToErrorForPageList : Function1<Throwable, Resource<ChefFavorites>> {
    override fun invoke(e: Throwable): Resource<ChefFavorites> = Resource.Error(ErrorSource.THROWABLE, e.localizedMessage)
}

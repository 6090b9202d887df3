/*
 * Turns any Throwable into a ChefRecipeDetail Error with source THROWABLE, its localized message,
 * which may be null, and no data.
 */
package cz.ixlatia.chef.repo

import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.chef.ChefRecipeDetail

object ThrowableToErrorForDetail : Function1<Throwable, Resource<ChefRecipeDetail>> {
    override fun invoke(e: Throwable): Resource<ChefRecipeDetail> = Resource.Error(ErrorSource.THROWABLE, e.localizedMessage)
}

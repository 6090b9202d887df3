/*
 * Turns any Throwable into a Resource.Error tagged ErrorSource.THROWABLE, carrying its localized
 * message, which may be null.
 */
package cz.ixlatia.chef.repo

import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource
import app.chef.recipe.ChefRecipeSection

object ChefHomepageErrorMapper : Function1<Throwable, Resource<List<ChefRecipeSection>>> {
    override fun invoke(e: Throwable): Resource<List<ChefRecipeSection>> {
        return Resource.Error(ErrorSource.THROWABLE, e.localizedMessage)
    }
}

/*
 * Maps a Throwable to an error resource with the throwable source and its localized message;
 * getRecommendedProducts uses it in onErrorReturn.
 */
package cz.ixlatia.framework.usecases.search

import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource

object RecommendedProductsErrorMapper : (Any?) -> Resource<Nothing> {

    override fun invoke(p1: Any?): Resource<Nothing> {
        val throwable = p1 as Throwable
        return Resource.Error(ErrorSource.THROWABLE, throwable.localizedMessage)
    }
}

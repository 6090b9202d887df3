/*
 * Fetches recommended search product items for a product id and a requested count, as an
 * Observable of Result.
 */
package cz.ixlatia.domain.source

import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.model.search.SearchCollection
import io.reactivex.Observable

interface SearchRecommendedProductsRemoteSource {

    fun getRecommendedProducts(
        productId: Long,
        count: Int,
    ): Observable<Result<List<SearchCollection.ProductItem>>>
}

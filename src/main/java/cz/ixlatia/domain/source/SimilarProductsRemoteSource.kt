/*
 * Fetches similar products for one product id as an Observable of Result.
 */
package cz.ixlatia.domain.source

import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.model.product.SimilarProducts
import io.reactivex.Observable

interface SimilarProductsRemoteSource {

    fun getSimilarProducts(productId: Long): Observable<Result<SimilarProducts>>
}

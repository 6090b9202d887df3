/*
 * Fetches one product's composition by product id as an Observable of Result.
 */
package cz.ixlatia.domain.source

import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.model.product.ProductComposition
import io.reactivex.Observable

interface CompositionRemoteSource {
    fun getComposition(productId: Long): Observable<Result<ProductComposition>>
}

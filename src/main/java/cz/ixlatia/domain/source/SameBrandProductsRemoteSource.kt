/*
 * Fetches same-brand products for one product id as an Observable of Result.
 */
package cz.ixlatia.domain.source

import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.model.product.SameBrandProducts
import io.reactivex.Observable

interface SameBrandProductsRemoteSource {

    fun getSameBrandProducts(productId: Long): Observable<Result<SameBrandProducts>>
}

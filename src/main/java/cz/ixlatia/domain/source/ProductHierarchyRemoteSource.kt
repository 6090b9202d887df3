/*
 * Fetches a category hierarchy by id as an Observable of Result.
 */
package cz.ixlatia.domain.source

import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.model.product.ProductCategoryHierarchy
import io.reactivex.Observable

interface ProductHierarchyRemoteSource {

    fun getHierarchy(id: Long): Observable<Result<ProductCategoryHierarchy>>
}

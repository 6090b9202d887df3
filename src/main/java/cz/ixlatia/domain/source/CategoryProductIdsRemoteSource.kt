/*
 * Requests a category's product ids remotely, either as an Observable of Result or through a
 * suspending call.
 */
package cz.ixlatia.domain.source

import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.model.FilterSettings
import cz.ixlatia.domain.model.Sort
import cz.ixlatia.domain.model.category.CategoryProductIds
import io.reactivex.Observable

interface CategoryProductIdsRemoteSource {
    fun getCategoryProductIds(
        type: String,
        categoryId: Long?,
        sort: Sort = Sort.RECOMMENDED,
        page: Int = 0,
        size: Int?,
        filters: FilterSettings
    ): Observable<Result<CategoryProductIds>>

    /**
     * Unlike getCategoryProductIds, categoryId here is a non-null Long. In both calls sort
     * defaults to RECOMMENDED and page to 0, while size and filters have no default, so callers
     * pass size even when it is null.
     */
    suspend fun getCategoryProductIdsKt(
        type: String,
        categoryId: Long,
        sort: Sort = Sort.RECOMMENDED,
        page: Int = 0,
        size: Int?,
        filters: FilterSettings
    ): Result<CategoryProductIds>

    fun invalidateProductByType(type: String)
}

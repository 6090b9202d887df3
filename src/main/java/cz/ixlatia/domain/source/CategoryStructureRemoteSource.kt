/*
 * Fetches a CategoryStructure remotely for a type, with nullable category and priority category
 * ids, as an Observable of Result.
 */
package cz.ixlatia.domain.source

import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.model.category.CategoryStructure
import io.reactivex.Observable

interface CategoryStructureRemoteSource {
    fun getCategoryStructure(type: String, categoryId: Long?, priorityCategoryId: Long?): Observable<Result<CategoryStructure>>
}

/*
 * Fetches subcategories by type, optional parent id and filter strings as an Observable of Result.
 */
package cz.ixlatia.domain.source

import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.model.category.Subcategories
import io.reactivex.Observable

interface SubcategoriesRemoteSource {

    fun getSubcategories(type: String, parentId: Long?, filters: List<String>): Observable<Result<Subcategories>>
}

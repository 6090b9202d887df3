/*
 * Loads CategoryBase data remotely under a type string, for one nullable id or a list of ids, as
 * Observables of Result.
 */
package cz.ixlatia.domain.source

import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.model.category.CategoryBase
import io.reactivex.Observable

interface CategoryRemoteSource {

    fun getCategoriesBase(type: String, categoryIds: List<Long>): Observable<Result<List<CategoryBase>>>

    fun getCategoryBase(type: String, id: Long?): Observable<Result<CategoryBase>>
}

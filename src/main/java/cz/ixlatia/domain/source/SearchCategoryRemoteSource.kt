/*
 * Fetches the no-result category navigation structure as an Observable of Result.
 */
package cz.ixlatia.domain.source

import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.model.navigation.TopNavigationStructure
import io.reactivex.Observable

interface SearchCategoryRemoteSource {

    fun getNoResultCategory(): Observable<Result<TopNavigationStructure>>
}

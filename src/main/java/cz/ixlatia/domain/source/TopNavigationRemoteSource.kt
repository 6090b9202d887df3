/*
 * Fetches the top-navigation structure for one store id as an Observable of Result.
 */
package cz.ixlatia.domain.source

import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.model.navigation.TopNavigationStructure
import io.reactivex.Observable

interface TopNavigationRemoteSource {

    fun getTopNavigation(storeId: Long): Observable<Result<TopNavigationStructure>>
}

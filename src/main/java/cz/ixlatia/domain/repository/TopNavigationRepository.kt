/*
 * Per-store top navigation: reloadNavigation reports its outcome as Resource<Unit>, and
 * getTopNavigation streams the structure as a Flowable.
 */
package cz.ixlatia.domain.repository

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.navigation.TopNavigationStructure
import io.reactivex.Flowable
import io.reactivex.Observable

interface TopNavigationRepository {

    fun reloadNavigation(storeId: Long): Observable<Resource<Unit>>

    fun getTopNavigation(storeId: Long): Flowable<Resource<TopNavigationStructure>>
}

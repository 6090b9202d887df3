/*
 * Navigation is kept in the cache per store id. The remote fetch writes Processing into that
 * entry, then either the answer or an Error built from the failure.
 */
package cz.ixlatia.framework.repositories

import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.navigation.TopNavigationStructure
import cz.ixlatia.domain.repository.TopNavigationRepository
import cz.ixlatia.domain.repository.mergeSources
import cz.ixlatia.domain.source.TopNavigationCacheSource
import cz.ixlatia.domain.source.TopNavigationRemoteSource
import cz.ixlatia.framework.resultToResource
import io.reactivex.Flowable
import io.reactivex.Observable

/**
 * The store's top navigation: the cached one, fetched from the remote source when the cache holds
 * none or an error. A reload clears the cache, which makes every observer fetch it again.
 */
class TopNavigationRepositoryImpl(
    topNavigationCacheSource: TopNavigationCacheSource,
    private val topNavigationRemoteSource: TopNavigationRemoteSource
) : TopNavigationRepository {

    val cacheSource: TopNavigationCacheSource = topNavigationCacheSource

    /**
     * storeId is not passed on: the callable receives only this repository. The clearing runs when
     * the Observable is subscribed, not when this method is called.
     */
    override fun reloadNavigation(storeId: Long): Observable<Resource<Unit>> =
        Observable.fromCallable(ClearCacheCallable(this))

    /**
     * Follows the composition repository's six-argument mergeSources shape, keyed by storeId, and
     * turns stream errors into an Error resource. Without distinctUntilChanged, repeated equal
     * states reach observers.
     */
    override fun getTopNavigation(storeId: Long): Flowable<Resource<TopNavigationStructure>> = mergeSources(
        { cacheSource.getTopNavigation(storeId) },
        { it.isEmpty() || it.get() is Resource.Error },
        { topNavigationRemoteSource.getTopNavigation(storeId).map { resultToResource(it) }.doOnSubscribe { cacheSource.addToCache(storeId, Resource.Processing()) } },
        { it is Resource.Success },
        { cacheSource.addToCache(storeId, Resource.Error(ErrorSource.THROWABLE, it.localizedMessage)) },
        { cacheSource.addToCache(storeId, it) }
    ).onErrorReturn { Resource.Error(ErrorSource.THROWABLE, it.localizedMessage) }
}

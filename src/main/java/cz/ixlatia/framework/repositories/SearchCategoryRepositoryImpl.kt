/*
 * Supplies the top navigation structure for search categories by combining a cache source and a
 * remote source through mergeSources. The remote branch maps each result with resultToResource and
 * marks the cache Processing when subscribed. The remaining lambdas test for Success, cache an
 * Error built from a throwable's message, and cache a given resource. Any stream error ends as a
 * THROWABLE Error resource.
 */
package cz.ixlatia.framework.repositories

import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.navigation.TopNavigationStructure
import cz.ixlatia.domain.repository.SearchCategoryRepository
import cz.ixlatia.domain.source.SearchCategoryCacheSource
import cz.ixlatia.domain.source.SearchCategoryRemoteSource
import cz.ixlatia.domain.repository.mergeSources
import cz.ixlatia.framework.resultToResource
import io.reactivex.Flowable

/**
 * replay(1) with refCount keeps one shared upstream subscription while subscribers exist, and each
 * new subscriber receives the latest resource.
 */
class SearchCategoryRepositoryImpl(
    private val cacheSource: SearchCategoryCacheSource,
    private val remoteSource: SearchCategoryRemoteSource
) : SearchCategoryRepository {

    // Cached navigation first; the remote source is used when the cache is empty or holds an error
    override fun getSearchCategory(): Flowable<Resource<TopNavigationStructure>> = mergeSources(
        { cacheSource.getTopNavigation() },
        { it.isEmpty() || it.get() is Resource.Error },
        { remoteSource.getNoResultCategory().map { resultToResource(it) }.doOnSubscribe { cacheSource.addToCache(Resource.Processing()) } },
        { it is Resource.Success },
        { cacheSource.addToCache(Resource.Error(ErrorSource.THROWABLE, it.localizedMessage)) },
        { cacheSource.addToCache(it) }
    ).onErrorReturn { Resource.Error(ErrorSource.THROWABLE, it.localizedMessage) }
        .replay(1)
        .refCount()
}

/*
 * Holds a single top-navigation structure in memory under one fixed key and lets callers watch it
 * as a stream. addToCache overwrites that entry, and getTopNavigation reads it again from each
 * snapshot the cache emits.
 */
package cz.ixlatia.framework.sources

import cache.CacheKey
import cache.CacheKeyBase
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.toOptional
import cz.ixlatia.domain.model.navigation.TopNavigationStructure
import cz.ixlatia.domain.source.SearchCategoryCacheSource
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers

internal class SearchCategoryCacheSourceImpl : AbstractCache<Resource<TopNavigationStructure>, CacheKeyBase>(86400000L), SearchCategoryCacheSource {

    override fun addToCache(navigation: Resource<TopNavigationStructure>) =
        CacheKey(TOP_NAVIGATION_CATEGORY_CACHE_KEY).let { key -> put(key = key, item = navigation) }

    /**
     * A missing entry and a stream error both emit an empty Optional. Equal consecutive values are
     * emitted only once.
     */
    override fun getTopNavigation(): Flowable<Optional<Resource<TopNavigationStructure>>> {
        return entriesSubject.toFlowable(BackpressureStrategy.LATEST)
            .map { snapshot ->
                snapshot.get(CacheKey(TOP_NAVIGATION_CATEGORY_CACHE_KEY))
                    .toOptional()
            }
            .subscribeOn(Schedulers.io())
            .onErrorReturn { null.toOptional() }
            .distinctUntilChanged()
    }

    companion object {

        private const val TOP_NAVIGATION_CATEGORY_CACHE_KEY = "SEARCH_CATEGORY"
    }
}

/*
 * Serves category components as streams of Resource states, combining the cache source and the
 * remote source through mergeSources and writing remote results and errors back to the cache. Each
 * typed getter calls getComponent with a fixed ComponentType and casts the stream to its own
 * CatComponent subtype. getComponent runs the merge on the background executor, always emits
 * Processing first and drops consecutive equal items. Two private predicate objects supply the
 * merge's rules: when to load from remote, and which results count as valid.
 */
package cz.ixlatia.framework.repositories

import cz.ixlatia.common.logThrowableWithTag
import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.category.ComponentType
import cz.ixlatia.domain.model.category.components.CatComponent
import cz.ixlatia.domain.repository.CatComponentsRepository
import cz.ixlatia.domain.repository.mergeSources
import cz.ixlatia.domain.source.CatComponentsCacheSource
import cz.ixlatia.domain.source.CatComponentsRemoteSource
import io.reactivex.Flowable

/**
 * cacheSource is public while remoteSource is private; the repository instance itself is handed to
 * ComponentCacheUpdater when the remote load is subscribed.
 */
class CatComponentsRepositoryImpl(
    val cacheSource: CatComponentsCacheSource,
    private val remoteSource: CatComponentsRemoteSource,
) : CatComponentsRepository {

    /**
     * Both onError and saveToCache write under the same key of componentType, type and categoryId,
     * so one cache entry per key holds the latest Resource. Because startWith prepends Processing,
     * subscribers see Processing before any cached or remote value. distinctUntilChanged then
     * drops, for example, a second Processing emitted right after it.
     */
    override fun getComponent(componentType: ComponentType, type: String, categoryId: Long?): Flowable<Resource<CatComponent>> {
        // Cache first; the remote source is used when the cache is empty or holds an error
        return mergeSources(
                loadFromCache = { cacheSource.getComponent(componentType, type, categoryId) },
                shouldLoadFromRemote = MissingOrErrorPredicate,
                loadFromRemote = {
                    remoteSource.getComponent(componentType, type, categoryId)
                        .map { cz.ixlatia.framework.resultToResource(it) }
                        .doOnSubscribe(ComponentCacheUpdater(this, componentType, type, categoryId))
                },
                isValidResult = SuccessPredicate,
                onError = { cacheSource.addToCache(componentType, type, categoryId, Resource.Error(ErrorSource.THROWABLE, it.localizedMessage)) },
                saveToCache = { cacheSource.addToCache(componentType, type, categoryId, it) }
            )
            .subscribeOn(io.reactivex.schedulers.Schedulers.from(executors.AppExecutors.background))
            .onErrorReturn { Resource.Error(ErrorSource.THROWABLE, it.localizedMessage) }
            .doOnError { logThrowableWithTag("SKILLZ LOGGER", it) }
            .startWith(Resource.Processing<CatComponent>())
            .distinctUntilChanged()
    }

    /**
     * The cast is unchecked because generics are erased, so it only holds if getComponent with
     * LAST_MINUTE_HEADER yields LastMinuteHeader data. A mismatch would surface where the data is
     * used, not here.
     */
    override fun getLastMinuteHeader(type: String, categoryId: Long?): Flowable<Resource<CatComponent.LastMinuteHeader>> {
        return getComponent(ComponentType.LAST_MINUTE_HEADER, type, categoryId)
            .map { it as Resource<CatComponent.LastMinuteHeader> }
            .onErrorReturn { Resource.Error(ErrorSource.THROWABLE, it.localizedMessage) }
            .distinctUntilChanged()
    }

    override fun getSellerEntryPopup(type: String, categoryId: Long?): Flowable<Resource<CatComponent.SellerEntryPopUp>> {
        return getComponent(ComponentType.SELLER_ENTRY_POPUP, type, categoryId)
            .map { it as Resource<CatComponent.SellerEntryPopUp> }
            .onErrorReturn { Resource.Error(ErrorSource.THROWABLE, it.localizedMessage) }
            .distinctUntilChanged()
    }

    override fun getSellerFooter(type: String, categoryId: Long?): Flowable<Resource<CatComponent.SellerFooter>> {
        return getComponent(ComponentType.SELLER_FOOTER, type, categoryId)
            .map { it as Resource<CatComponent.SellerFooter> }
            .onErrorReturn { Resource.Error(ErrorSource.THROWABLE, it.localizedMessage) }
            .distinctUntilChanged()
    }

    override fun getSellerHeader(type: String, categoryId: Long?): Flowable<Resource<CatComponent.SellerHeader>> {
        return getComponent(ComponentType.SELLER_HEADER, type, categoryId)
            .map { it as Resource<CatComponent.SellerHeader> }
            .onErrorReturn { Resource.Error(ErrorSource.THROWABLE, it.localizedMessage) }
            .distinctUntilChanged()
    }

    /**
     * Same delegation pattern as the other getters; only the ComponentType and target subtype
     * differ.
     */
    override fun getSorting(type: String, categoryId: Long?): Flowable<Resource<CatComponent.Sorting>> {
        return getComponent(ComponentType.SORTING, type, categoryId)
            .map { it as Resource<CatComponent.Sorting> }
            .onErrorReturn { Resource.Error(ErrorSource.THROWABLE, it.localizedMessage) }
            .distinctUntilChanged()
    }

    /**
     * Returns true for an empty cache lookup or a cached Error, so a cached Processing or Success
     * suppresses the remote load.
     */
    private object MissingOrErrorPredicate : (Optional<*>) -> Boolean {
        override fun invoke(optional: Optional<*>): Boolean {
            // Short-circuiting means get() is reached only when the Optional is not empty.
            return optional.isEmpty() || optional.get() is Resource.Error<*>
        }
    }

    /**
     * Only Success is a valid result; Processing and Error from remote are both rejected.
     */
    private object SuccessPredicate : (Resource<*>) -> Boolean {
        override fun invoke(resource: Resource<*>): Boolean {
            return resource is Resource.Success
        }
    }

}

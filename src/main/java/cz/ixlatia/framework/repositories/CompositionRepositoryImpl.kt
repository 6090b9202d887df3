/*
 * Exposes one product's composition as a stream of Resource states. The cache entry tracks the
 * remote fetch: it is marked Processing when the fetch starts, then holds the successful answer or
 * an Error built from the failure.
 */
package cz.ixlatia.framework.repositories

import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.product.ProductComposition
import cz.ixlatia.domain.repository.CompositionRepository
import cz.ixlatia.domain.repository.mergeSources
import cz.ixlatia.domain.source.CompositionCacheSource
import cz.ixlatia.domain.source.CompositionRemoteSource
import cz.ixlatia.framework.resultToResource
import io.reactivex.Flowable

/**
 * Composition repository backed by a cache source and a remote source: the cache first, the remote
 * source when the cache holds nothing or an error, each remote answer kept in the cache.
 */
class CompositionRepositoryImpl(
    private val cacheSource: CompositionCacheSource,
    private val remoteSource: CompositionRemoteSource,
) : CompositionRepository {

    /**
     * mergeSources gets, in order, the cache read, the test for going remote, the remote call, a
     * check for Success, a handler that stores a failure and a handler that stores an answer.
     * Errors in the stream become an Error resource. distinctUntilChanged drops repeats of an
     * equal state.
     */
    override fun getComposition(productId: Long): Flowable<Resource<ProductComposition?>> = mergeSources(
        { cacheSource.getComposition(productId) },
        { opt: Optional<Resource<ProductComposition>> -> opt.isEmpty() || opt.get() is Resource.Error },
        {
            // Marks the product as Processing in the cache when the fetch is subscribed, so the
            // cache shows a load under way while it runs.
            remoteSource.getComposition(productId).map { resultToResource(it) }
                .doOnSubscribe { cacheSource.addToCache(productId, Resource.Processing()) }
        },
        { resource: Resource<ProductComposition> -> resource is Resource.Success },
        { e: Throwable -> cacheSource.addToCache(productId, Resource.Error(ErrorSource.THROWABLE, e.localizedMessage)) },
        { resource: Resource<ProductComposition> -> cacheSource.addToCache(productId, resource) }
    ).map<Resource<ProductComposition?>> { it }
        .onErrorReturn { Resource.Error(ErrorSource.THROWABLE, it.localizedMessage) }
        .distinctUntilChanged()
}

/*
 * Supplies product stock data by combining a stock cache with a remote source. fetchProductStocks
 * asks the cache which ids are unavailable, fetches only those remotely, passes each remote item
 * to UnavailableStocksCacheUpdater, and runs without returning anything, keeping its observer in a
 * CompositeDisposable until the stream ends. getStock hands cache reads, remote reads and cache
 * writes to mergeSources. getStockCache reads the cache alone.
 */
package cz.ixlatia.framework.repositories

import cz.ixlatia.framework.resultToResource
import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.product.ProductStocksData
import cz.ixlatia.domain.repository.StockRepository
import cz.ixlatia.domain.repository.mergeSources
import cz.ixlatia.domain.source.StockCacheSource
import cz.ixlatia.domain.source.StockRemoteSource

class StockRepositoryImpl(
    val cacheSource: StockCacheSource,
    private val remoteSource: StockRemoteSource
) : StockRepository {

    companion object {
        private object StockErrorLogger : (Throwable) -> Unit {
            override fun invoke(e: Throwable) {
                // Logs stream failures at verbose level through Timber.
                timber.log.Timber.Forest.v(e)
            }
        }

        private val IsEmptyOrErrorPredicate : (Optional<Resource<ProductStocksData?>>) -> Boolean = { opt ->
            opt.isEmpty() || opt.get() is Resource.Error
        }

        private val IsSuccessPredicate : (Resource<ProductStocksData?>) -> Boolean = { resource ->
            resource is Resource.Success
        }

        private val ToErrorResource : (Throwable) -> Resource<ProductStocksData?> = { e ->
            Resource.Error(ErrorSource.THROWABLE, e.localizedMessage)
        }

        private val EmptyOptionalOnError : (Throwable) -> Optional<Resource<ProductStocksData?>> = { _ ->
            Optional<Resource<ProductStocksData?>>()
        }
    }

    private val disposables = io.reactivex.disposables.CompositeDisposable()

    override fun fetchProductStocks(vararg productId: Long) {
        val productIds = productId.toList()
        // Ids that the cache reports as unavailable are loaded from the remote source
        val unavailableIds = (cacheSource.getStocks(productIds).take(1)).map { UnavailableIdsMapper(it) }
        // If the cache completes without emitting, single falls back to the full id list, so with
        // ids 3 and 7 and an empty cache both ids are requested remotely.
        val remoteFetch = unavailableIds.single(productIds)
            .toObservable()
            .flatMap { unavailableIds: List<Long> ->
                if (unavailableIds.isNotEmpty()) {
                    val remoteStocks = remoteSource.getStocks(unavailableIds).map { resultToResource(it) }
                    // Each remote item, Processing included, goes to the cache updater with the
                    // requested ids before filtering.
                    val cachedStocks = remoteStocks.doOnNext { UnavailableStocksCacheUpdater(this@StockRepositoryImpl, unavailableIds)(it) }
                    // Items matching ProcessingPredicate are dropped only after the cache has seen
                    // them.
                    cachedStocks.filter { !ProcessingPredicate(it) }.doOnError { StockErrorLogger(it) }
                } else {
                    // With no unavailable ids, a single empty Success is emitted and the remote
                    // source is not called.
                    io.reactivex.Observable.just(Resource.Success(emptyList<ProductStocksData>()))
                }
            }
        // Items are ignored, and on termination the observer removes itself from disposables with
        // delete, which does not dispose it.
        val observer = object : io.reactivex.observers.DisposableObserver<Any>() {
            override fun onNext(t: Any) {}
            override fun onError(e: Throwable) { disposables.delete(this) }
            override fun onComplete() { disposables.delete(this) }
        }
        // Added before subscribing, so the removal in onError or onComplete finds it even if the
        // stream ends synchronously.
        disposables.add(observer)
        remoteFetch.doOnError { StockErrorLogger(it) }.subscribe(observer)
    }

    override fun getStock(productId: Long): io.reactivex.Flowable<Resource<ProductStocksData>> {
        // Given to mergeSources: a cache read; a check that is true for an empty or Error entry; a
        // remote read that stores Processing in the cache on subscribe; a Success check; and
        // writers that store either an Error built from a throwable or the remote resource.
        val merged = mergeSources(
            {
                cacheSource.getStock(productId)
            },
            { opt: Optional<Resource<ProductStocksData>> -> opt.isEmpty() || opt.get() is Resource.Error },
            {
                remoteSource.getStock(productId).map { resultToResource(it) }
                    .doOnSubscribe { cacheSource.addToCache(productId, Resource.Processing()) }
            },
            { resource: Resource<ProductStocksData> -> resource is Resource.Success },
            { e: Throwable -> cacheSource.addToCache(productId, Resource.Error(ErrorSource.THROWABLE, e.localizedMessage)) },
            { resource: Resource<ProductStocksData> -> cacheSource.addToCache(productId, resource) }
        )
        // Stream failures are turned into an Error resource.
        val withFallback = merged.onErrorReturn { Resource.Error(ErrorSource.THROWABLE, it.localizedMessage) }.startWith(cz.ixlatia.domain.common.Resource.Processing())
        // Consecutive resources that are equal by their equals are emitted once.
        return withFallback.distinctUntilChanged()
    }

    override fun getStockCache(productId: Long): io.reactivex.Flowable<Optional<Resource<ProductStocksData>>> {
        // A cache failure becomes an empty Optional, so subscribers see nothing cached instead of
        // an error.
        val withFallback = cacheSource.getStock(productId).onErrorReturn { Optional<Resource<ProductStocksData>>() }
        return withFallback.distinctUntilChanged()
    }
}

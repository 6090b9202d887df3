package cz.ixlatia.framework.repositories

import cz.ixlatia.api.ApiMapFunctionB
import cz.ixlatia.api.DispatchingFunctionAdapter
import cz.ixlatia.api.FunctionAdapter
import cz.ixlatia.api.IndexedFunctionWrapper
import cz.ixlatia.api.IndexedRxAdapter
import cz.ixlatia.api.MappedCallbackAdapter
import cz.ixlatia.api.ResultMapFunction
import cz.ixlatia.api.SwitchFunctionAdapter
import cz.ixlatia.app.payment.DelegatingHandler
import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.product.ProductStocksData
import cz.ixlatia.domain.repository.StockRepository
import cz.ixlatia.domain.repository.mergeSources
import cz.ixlatia.domain.source.StockCacheSource
import cz.ixlatia.domain.source.StockRemoteSource

/**
 * Stock repository backed by a cache source and a remote source. Reads go to the cache first, and
 * the remote source is used for what the cache cannot supply.
 */
class StockRepositoryImpl(
    private val cacheSource: StockCacheSource,
    private val remoteSource: StockRemoteSource
) : StockRepository {

    companion object {
        /**
         * Error callback of the background subscription in fetchProductStocks. That method returns
         * nothing, so its failures are handed off here instead of reaching a caller.
         */
        private object StockErrorLogger : (Throwable) -> Unit {
            override fun invoke(e: Throwable) {
                timber.log.Timber.Forest.v(e)
            }
        }

        /**
         * True when the cache yields nothing or holds an Error. A cached Error therefore counts
         * the same as a cache miss.
         */
        private val IsEmptyOrErrorPredicate : (Optional<Resource<ProductStocksData?>>) -> Boolean = { opt ->
            opt.isEmpty() || opt.get() is Resource.Error
        }

        /**
         * Only Success passes. Processing and Error results are not treated as final.
         */
        private val IsSuccessPredicate : (Resource<ProductStocksData?>) -> Boolean = { resource ->
            resource is Resource.Success
        }

        /**
         * localizedMessage may be null, so the resulting Error can carry a null message.
         */
        private val ToErrorResource : (Throwable) -> Resource<ProductStocksData?> = { e ->
            Resource.Error(ErrorSource.THROWABLE, e.localizedMessage)
        }

        /**
         * Any cache failure becomes an empty Optional, so callers see it as a plain miss and the
         * throwable is dropped.
         */
        private val EmptyOptionalOnError : (Throwable) -> Optional<Resource<ProductStocksData?>> = { _ ->
            Optional<Resource<ProductStocksData?>>()
        }
    }

    private val disposables = io.reactivex.disposables.CompositeDisposable()

    override fun fetchProductStocks(vararg productId: Long) {
        // An empty vararg gives an empty list.
        val productIds = productId.toList()
        // Ids that the cache reports as unavailable are loaded from the remote source
        val unavailableIds = (cacheSource.getStocks(productIds).take(1)).map(
            ApiMapFunctionB(26, UnavailableIdsMapper)
        )
        val remoteFetch = unavailableIds.single(productIds)
            .l()
            .v(IndexedFunctionWrapper(25, { unavailableIds: List<Long> ->
                if (unavailableIds.isNotEmpty()) {
                    val remoteStocks = remoteSource.getStocks(unavailableIds).map(
                        SwitchFunctionAdapter(22, VoucherResultUnwrapper)
                    )
                    // The cache updater captures exactly the ids requested remotely.
                    val cachedStocks = io.reactivex.internal.operators.observable.ObservableDoOnEach(
                        remoteStocks,
                        DelegatingHandler(
                            UnavailableStocksCacheUpdater(this@StockRepositoryImpl, unavailableIds),
                            17
                        ),
                        io.reactivex.internal.functions.Functions.emptyConsumer(),
                        io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION
                    )
                    io.reactivex.internal.operators.observable.ObservableDoOnEach(
                        io.reactivex.internal.operators.observable.j0_2(
                            cachedStocks,
                            MappedCallbackAdapter(1, RemoteStocksErrorMapper)
                        ),
                        io.reactivex.internal.functions.Functions.emptyConsumer(),
                        androidx.media3.exoplayer.o0_2(RemoteStocksErrorLogger, 11),
                        io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION
                    )
                } else {
                    io.reactivex.Observable.just(Resource.Success(emptyList<ProductStocksData>()))
                }
            }))
        // The subscription is held in disposables. Callers see the outcome only through the side
        // effects above, such as the cache update.
        disposables.add(
            io.reactivex.internal.operators.observable.ObservableDoOnEach(
                remoteFetch,
                io.reactivex.internal.functions.Functions.emptyConsumer(),
                ApiMapFunctionB(12, StockErrorLogger),
                io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION
            ).subscribe()
        )
    }

    override fun getStock(productId: Long): io.reactivex.Flowable<Resource<ProductStocksData?>> {
        val merged = mergeSources(
            {
                cacheSource.getStock(productId)
            },
            IsEmptyOrErrorPredicate,
            {
                val remoteStock = remoteSource.getStock(productId).map(
                    ResultMapFunction(21, StockResultMapper)
                )
                io.reactivex.internal.operators.observable.ObservableDoOnLifecycle(
                    remoteStock,
                    DispatchingFunctionAdapter(16, RemoteStockSubscribeAction(this@StockRepositoryImpl, productId)),
                    io.reactivex.internal.functions.Functions.EMPTY_ACTION
                )
            },
            IsSuccessPredicate,
            { e: Throwable -> cacheSource.addToCache(productId, Resource.Error(ErrorSource.THROWABLE, e.localizedMessage)) },
            { resource: Resource<ProductStocksData?> -> cacheSource.addToCache(productId, resource) }
        )
        // Stream failures are turned into an Error resource by ToErrorResource.
        val withFallback = merged.onErrorReturn(IndexedRxAdapter(26, ToErrorResource)).startWith(cz.ixlatia.domain.common.Resource.Processing())
        return withFallback.distinctUntilChanged()
    }

    /**
     * Reads the cache only and never touches the remote source.
     */
    override fun getStockCache(productId: Long): io.reactivex.Flowable<Optional<Resource<ProductStocksData?>>> {
        val withFallback = cacheSource.getStock(productId).onErrorReturn(
            FunctionAdapter(21, EmptyOptionalOnError)
        )
        return withFallback.distinctUntilChanged()
    }
}

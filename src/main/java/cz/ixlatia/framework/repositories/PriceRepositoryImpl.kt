package cz.ixlatia.framework.repositories

import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.product.ProductPricesData
import cz.ixlatia.domain.repository.PriceRepository
import cz.ixlatia.domain.repository.mergeSources
import cz.ixlatia.domain.source.PriceCacheSource
import cz.ixlatia.domain.source.PriceRemoteSource
import io.reactivex.Flowable
import io.reactivex.Observable

class PriceRepositoryImpl(
    val cacheSource: PriceCacheSource,
    val remoteSource: PriceRemoteSource
) : PriceRepository {

    /**
     * Holds the subscription started by each fetchProductPrices call.
     */
    val disposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * Asks the remote source only for ids the cache lists as unavailable; results go to the cache,
     * and nothing is returned to the caller.
     */
    override fun fetchProductPrices(vararg productId: Long) {
        val ids = productId.toList()
        val unavailableIds = ((cacheSource.getPrices(ids).take(1)).map(
                UnavailableIdsSelector
            )).single(
            ids
        ).l()
        // With no unavailable ids, the remote call is skipped and an empty Success is emitted
        // instead.
        val fetched = unavailableIds.v { unavailable ->
            unavailable.takeIf { it.isNotEmpty() }?.let { remaining ->
                val prices = remoteSource.getPrices(remaining).map(
                    StockResultMapper
                )
                // Each remote result goes to ProductPriceCacheUpdater together with the ids that
                // were requested.
                val cached = io.reactivex.internal.operators.observable.ObservableDoOnEach(
                    prices,
                    ProductPriceCacheUpdater(this, remaining),
                    io.reactivex.internal.functions.Functions.emptyConsumer(),
                    io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION
                )
                io.reactivex.internal.operators.observable.ObservableDoOnEach(
                    io.reactivex.internal.operators.observable.j0_2(cached, ProcessingPredicate),
                    io.reactivex.internal.functions.Functions.emptyConsumer(),
                    FetchErrorLogger,
                    io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION
                )
            } ?: Observable.just(Resource.Success(emptyList<Any>()))
        }
        val started = io.reactivex.internal.operators.observable.ObservableDoOnLifecycle(fetched, PriceFetchStartLogger, io.reactivex.internal.functions.Functions.EMPTY_ACTION)
        val completed = io.reactivex.internal.operators.observable.ObservableDoOnEach(
            started,
            io.reactivex.internal.functions.Functions.emptyConsumer(),
            io.reactivex.internal.functions.Functions.emptyConsumer(),
            PriceFetchCompletedAction(), io.reactivex.internal.functions.Functions.EMPTY_ACTION
        )
        val disposable = io.reactivex.internal.operators.observable.ObservableDoOnEach(
            completed,
            io.reactivex.internal.functions.Functions.emptyConsumer(),
            PriceFetchErrorLogger,
            io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION
        ).subscribe()
        // Keeps the subscription in disposables rather than dropping it.
        disposables.add(disposable)
    }

    object PriceFetchStartLogger : (io.reactivex.disposables.Disposable) -> Unit {
        override fun invoke(disposable: io.reactivex.disposables.Disposable) {
            timber.log.Timber.Forest.d("product prices fetching started")
        }
    }

    object PriceFetchErrorLogger : (Throwable) -> Unit {
        override fun invoke(it: Throwable) {
            timber.log.Timber.Forest.v(it)
        }
    }

    /**
     * Same cache-then-remote pattern as the company list, keyed by one product id; errors and
     * successes are written back to the cache.
     */
    override fun getPrice(productId: Long): Flowable<Resource<ProductPricesData>> {
        val merged = mergeSources(
            source1 = { cacheSource.getPrice(productId) },
            sourceEndCondition = PriceEmptyOrErrorFilter,
            source2 = {
                val price = remoteSource.getPrice(productId).map(
                    ResultUnwrapperI
                )
                io.reactivex.internal.operators.observable.ObservableDoOnLifecycle(
                    price,
                    ProductCompositionProcessingCallback(this, productId),
                    io.reactivex.internal.functions.Functions.EMPTY_ACTION
                )
            },
            valueFinalCondition = PriceSuccessFilter,
            onError = {
                cacheSource.addToCache(
                    productId,
                    Resource.Error(source = ErrorSource.THROWABLE, message = it.localizedMessage)
                )
            },
            onSuccess = { cacheSource.addToCache(productId, it) }
        )
        // A throwable from either source ends as an Error resource instead of terminating the
        // stream.
        val withErrorFallback = merged.onErrorReturn(PriceErrorMapper)
        val shared = withErrorFallback.startWith(cz.ixlatia.domain.common.Resource.Processing())
        return shared.distinctUntilChanged()
    }

    object PriceEmptyOrErrorFilter : (Optional<*>) -> Boolean {
        override fun invoke(optional: Optional<*>): Boolean {
            return optional.isEmpty || optional.get() is Resource.Error<*>
        }
    }

    object PriceSuccessFilter : (Resource<*>) -> Boolean {
        override fun invoke(resource: Resource<*>): Boolean {
            return resource is Resource.Success<*>
        }
    }

    object PriceErrorMapper : (Throwable) -> Resource<ProductPricesData> {
        override fun invoke(it: Throwable): Resource<ProductPricesData> {
            return Resource.Error<ProductPricesData>(
                source = ErrorSource.THROWABLE,
                message = it.localizedMessage
            )
        }
    }

    /**
     * Reads only the cache and never starts a remote fetch.
     */
    override fun getPriceCache(productId: Long): Flowable<Optional<Resource<ProductPricesData>>> {
        val withErrorFallback = cacheSource.getPrice(productId).onErrorReturn(
            PriceCacheErrorMapper
        )
        val logged = io.reactivex.internal.operators.flowable.FlowableDoOnEach(
            withErrorFallback,
            io.reactivex.internal.functions.Functions.emptyConsumer(),
            PriceErrorLogger,
            io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION
        )
        return logged.distinctUntilChanged()
    }

    object PriceCacheErrorMapper : (Throwable) -> Optional<Resource<ProductPricesData>> {
        override fun invoke(it: Throwable): Optional<Resource<ProductPricesData>> {
            // Wrapped in a non-empty Optional, so callers can tell a failed read from a cache
            // miss.
            return Optional(Resource.Error<ProductPricesData>(source = ErrorSource.THROWABLE, message = it.localizedMessage))
        }
    }

    object PriceErrorLogger : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            timber.log.Timber.Forest.v(throwable)
        }
    }
}

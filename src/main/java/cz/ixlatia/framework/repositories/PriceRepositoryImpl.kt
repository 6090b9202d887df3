/*
 * Serves product prices from a cache source backed by a remote source. fetchProductPrices is
 * fire-and-forget: it reads the cache once, asks the remote only for ids the cache reports
 * unavailable, and keeps the running subscription in disposables until it terminates. getPrice
 * combines cache and remote through mergeSources, writes Processing, Error or the loaded value
 * into the cache entry, and opens with a Processing item, while getPriceCache reads the cache
 * alone. Errors in both returned streams are turned into a final Error value.
 */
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
import cz.ixlatia.framework.resultToResource

class PriceRepositoryImpl(
    val cacheSource: PriceCacheSource,
    val remoteSource: PriceRemoteSource
) : PriceRepository {

    /**
     * Holds the subscriptions of in-flight price fetches; each observer removes itself here on
     * completion or error.
     */
    val disposables = io.reactivex.disposables.CompositeDisposable()

    override fun fetchProductPrices(vararg productId: Long) {
        val ids = productId.toList()
        // Only the first cache emission is used; if the cache completes without emitting, single
        // falls back to all requested ids, e.g. ids 1, 2, 3 are all fetched.
        val unavailableIds = cacheSource.getPrices(ids).take(1).map { UnavailableIdsSelector(it) }
            .single(ids)
            .toObservable()
        // An empty unavailable list skips the remote call and emits one Success with an empty
        // list.
        val fetched = unavailableIds.flatMap { unavailable ->
            unavailable.takeIf { it.isNotEmpty() }?.let { remaining ->
                val prices = remoteSource.getPrices(remaining).map { resultToResource(it) }
                // Every remote resource is handed to a ProductPriceCacheUpdater built for this
                // repository and the requested ids.
                val cached = prices.doOnNext { ProductPriceCacheUpdater(this, remaining)(it) }
                // Values for which ProcessingPredicate holds are dropped from the downstream.
                cached.filter { !ProcessingPredicate(it) }.doOnError { FetchErrorLogger(it) }
            } ?: Observable.just(Resource.Success(emptyList<ProductPricesData>()))
        }
        val started = fetched.doOnSubscribe { PriceFetchStartLogger(it) }
        val completed = started.doOnComplete(PriceFetchCompletedAction())
        // Emitted values are ignored; the observer exists only to keep the chain subscribed and to
        // remove itself from disposables once it terminates.
        val disposable = object : io.reactivex.observers.DisposableObserver<Any>() {
            override fun onNext(t: Any) {}
            override fun onError(e: Throwable) { disposables.delete(this) }
            override fun onComplete() { disposables.delete(this) }
        }
        // Added before subscribing so that a fetch that terminates synchronously still finds
        // itself in the composite when it deletes itself.
        disposables.add(disposable)
        completed.doOnError { PriceFetchErrorLogger(it) }.subscribe(disposable)
    }

    /**
     * Logs the end of a prices fetch.
     */
    class PriceFetchCompletedAction : io.reactivex.functions.Action {
        override fun run() {
            timber.log.Timber.Forest.d("product prices fetching completed")
        }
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

    override fun getPrice(productId: Long): Flowable<Resource<ProductPricesData?>?> {
        val merged = mergeSources(
            { cacheSource.getPrice(productId) },
            { PriceEmptyOrErrorFilter(it) },
            {
                // The cache entry is marked Processing as soon as the remote request is
                // subscribed, before any response arrives.
                remoteSource.getPrice(productId).map { resultToResource(it) }
                    .doOnSubscribe { cacheSource.addToCache(productId, Resource.Processing()) }
            },
            { PriceSuccessFilter(it) },
            {
                cacheSource.addToCache(
                    productId,
                    Resource.Error(source = ErrorSource.THROWABLE, message = it.localizedMessage)
                )
            },
            { cacheSource.addToCache(productId, it) }
        )
        // Placed before startWith, so an error is replaced by an Error resource after the leading
        // Processing item.
        val withErrorFallback = merged.onErrorReturn { PriceErrorMapper(it) }
        // Subscribers see Processing first, even before the cache emits.
        val shared = withErrorFallback.startWith(cz.ixlatia.domain.common.Resource.Processing())
        // The identity map only widens the element type to the nullable form the interface
        // declares.
        return shared.distinctUntilChanged().map<Resource<ProductPricesData?>?> { it }
    }

    /**
     * Empty cache or a cached Error gives true; a cached Processing or Success gives false.
     */
    object PriceEmptyOrErrorFilter : (Optional<*>) -> Boolean {
        override fun invoke(optional: Optional<*>): Boolean {
            return optional.isEmpty() || optional.get() is Resource.Error<*>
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
     * Reads only the cache, with no remote request, and never writes to the cache.
     */
    override fun getPriceCache(productId: Long): Flowable<Optional<Resource<ProductPricesData?>?>?> {
        // A cache failure becomes an Optional holding an Error resource, which ends the stream.
        val withErrorFallback = cacheSource.getPrice(productId).onErrorReturn { PriceCacheErrorMapper(it) }
        val logged = withErrorFallback.doOnError { PriceErrorLogger(it) }
        // Re-wraps the cached value in a new Optional so the stream matches the nullable declared
        // type.
        return logged.distinctUntilChanged().map<Optional<Resource<ProductPricesData?>?>?> { Optional(it.get()) }
    }

    object PriceCacheErrorMapper : (Throwable) -> Optional<Resource<ProductPricesData>> {
        override fun invoke(it: Throwable): Optional<Resource<ProductPricesData>> {
            return Optional(Resource.Error<ProductPricesData>(source = ErrorSource.THROWABLE, message = it.localizedMessage))
        }
    }

    object PriceErrorLogger : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            timber.log.Timber.Forest.v(throwable)
        }
    }
}

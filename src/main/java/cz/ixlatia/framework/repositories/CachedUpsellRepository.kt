/*
 * Serves upsell offers for a store by pairing a per-store cache with a remote source, and can
 * refresh the cache in the background. Each getter passes `mergeSources` six lambdas in the same
 * order: read the cache, test the cached value, fetch remotely, test the remote result, store an
 * error, and store a result. The getters then run on the IO scheduler, log any stream error, and
 * turn it into one final `Resource.Error`. `reloadUpsell` works separately from the getters and
 * writes to the same cache keys.
 */
package cz.ixlatia.framework.repositories

import cz.ixlatia.common.logThrowableWithTag
import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.upsell.Upsell
import cz.ixlatia.domain.repository.UpsellRepository
import cz.ixlatia.domain.repository.mergeSources
import cz.ixlatia.domain.source.UpsellCacheSource
import cz.ixlatia.domain.source.UpsellRemoteSource
import cz.ixlatia.framework.resultToResource
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * `cacheSource` is internal and `remoteSource` is private, so code in the same module can reach
 * the cache directly.
 */
class CachedUpsellRepository(
    internal val cacheSource: UpsellCacheSource,
    private val remoteSource: UpsellRemoteSource
) : UpsellRepository {

    /**
     * Collects only the two subscriptions started by `reloadUpsell`.
     */
    private val disposables = CompositeDisposable()

    /**
     * `distinctUntilChanged` drops a resource that equals the one just before it, so the same
     * cached value emitted twice reaches subscribers once.
     */
    override fun getCheckoutUpsell(storeId: Long): Flowable<Resource<Upsell>> =
        mergeSources(
            {
                Timber.d("getCheckoutUpsell: loadFromCache")
                cacheSource.getUpsell(storeId)
            },
            {
                Timber.d("getCheckoutUpsell: shouldLoadFromRemote")
                // True when nothing is cached or the cached entry is an Error. A cached Success
                // gives false.
                it.isEmpty() || it.get() is Resource.Error
            },
            {
                // The consumer passed to `doOnSubscribe` gets the repository and `storeId` each
                // time the remote stream is subscribed.
                remoteSource.getCheckoutUpsell()
                    .map { it.resultToResource() }
                    .doOnSubscribe(StoreProcessingUpdater(this, storeId))
            },
            {
                // Only a Success passes this remote-result test. Processing and Error both fail
                // it.
                it is Resource.Success
            },
            { throwable ->
                cacheSource.addToCache(
                    storeId,
                    Resource.Error(ErrorSource.THROWABLE, throwable.localizedMessage)
                )
            },
            { resource ->
                Timber.d("getCheckoutUpsell: saveToCache - ${resource.data}")
                // The cache is keyed by `storeId` alone, so checkout, lower and upper upsells for
                // the same store share one entry.
                cacheSource.addToCache(storeId, resource)
            }
        )
            .subscribeOn(Schedulers.io())
            .doOnError { logThrowableWithTag("SKILLZ LOGGER", it) }
            .onErrorReturn { Resource.Error(ErrorSource.THROWABLE, it.localizedMessage) }
            .distinctUntilChanged()

    /**
     * Same pipeline as `getCheckoutUpsell`, except the remote call is `getLowerUpsell` and a
     * different `doOnSubscribe` consumer is used. For example, `getLowerUpsell(5)` and
     * `getUpperUpsell(5)` both read `cacheSource.getUpsell(5)`.
     */
    override fun getLowerUpsell(storeId: Long): Flowable<Resource<Upsell>> =
        mergeSources(
            { cacheSource.getUpsell(storeId) },
            {
                it.isEmpty() || it.get() is Resource.Error
            },
            {
                remoteSource.getLowerUpsell()
                    .map { it.resultToResource() }
                    .doOnSubscribe(StoreProcessingSetter(this, storeId))
            },
            {
                it is Resource.Success
            },
            { throwable ->
                cacheSource.addToCache(
                    storeId,
                    Resource.Error(ErrorSource.THROWABLE, throwable.localizedMessage)
                )
            },
            { cacheSource.addToCache(storeId, it) }
        )
            .subscribeOn(Schedulers.io())
            .doOnError { logThrowableWithTag("SKILLZ LOGGER", it) }
            .onErrorReturn { Resource.Error(ErrorSource.THROWABLE, it.localizedMessage) }
            .distinctUntilChanged()

    /**
     * Same pipeline again, using the remote `getUpperUpsell` and its own subscribe consumer.
     */
    override fun getUpperUpsell(storeId: Long): Flowable<Resource<Upsell>> =
        mergeSources(
            { cacheSource.getUpsell(storeId) },
            {
                it.isEmpty() || it.get() is Resource.Error
            },
            {
                remoteSource.getUpperUpsell()
                    .map { it.resultToResource() }
                    .doOnSubscribe(StoreProcessingMarker(this, storeId))
            },
            {
                it is Resource.Success
            },
            { throwable ->
                cacheSource.addToCache(
                    storeId,
                    Resource.Error(ErrorSource.THROWABLE, throwable.localizedMessage)
                )
            },
            { cacheSource.addToCache(storeId, it) }
        )
            .subscribeOn(Schedulers.io())
            .doOnError { logThrowableWithTag("SKILLZ LOGGER", it) }
            .onErrorReturn { Resource.Error(ErrorSource.THROWABLE, it.localizedMessage) }
            .distinctUntilChanged()

    /**
     * Starts two independent remote fetches and returns at once without a result. The only way
     * callers see the outcome is through the cache.
     */
    override fun reloadUpsell(upperUpsellStoreId: Long, lowerUpsellStoreId: Long) {
        // Only successful results replace the cached upsells.
        disposables.add(
            remoteSource.getUpperUpsell()
                .map { it.resultToResource() }
                .doOnNext { item ->
                    if (item is Resource.Success) {
                        // Error items are not stored, so a failed reload leaves the previous
                        // cached upsell in place.
                        cacheSource.addToCache(upperUpsellStoreId, item)
                    }
                }
                .filter { it !is Resource.Processing }
                .take(1)
                .doOnError { logThrowableWithTag("SKILLZ LOGGER", it) }
                .onErrorResumeNext(Observable.empty())
                .subscribe()
        )

        // `take(1)` after the Processing filter ends the subscription on the first Success or
        // Error. A thrown error is logged and replaced by an empty stream, so the subscriber gets
        // no error.
        disposables.add(
            remoteSource.getLowerUpsell()
                .map { it.resultToResource() }
                .doOnNext { item ->
                    if (item is Resource.Success) {
                        // Stored under `lowerUpsellStoreId`, which may differ from the upper
                        // store's key.
                        cacheSource.addToCache(lowerUpsellStoreId, item)
                    }
                }
                .filter { it !is Resource.Processing }
                .take(1)
                .doOnError { logThrowableWithTag("SKILLZ LOGGER", it) }
                .onErrorResumeNext(Observable.empty())
                .subscribe()
        )
    }
}

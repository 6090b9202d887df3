/*
 * Builds a cache-first Flowable that can start background remote loads. Each cache emission goes
 * to a synchronized consumer that decides whether to fetch. Fetched values are only written back
 * through saveToCache and are never emitted directly. Remote errors go to onError and are
 * swallowed, and subscribers receive just the non-empty cache values.
 */
package cz.ixlatia.domain.repository

import android.annotation.SuppressLint
import cz.ixlatia.domain.common.Optional
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

typealias ShouldLoadFromRemote<T> = (oData: Optional<T>) -> Boolean
typealias LoadFromCache<T> = () -> Flowable<Optional<T>>
typealias LoadFromRemote<T> = () -> Observable<T>
typealias OnError = (e: Throwable) -> Unit
typealias Cache<T> = (data: T) -> Unit

@SuppressLint("CheckResult")
internal fun <DATA> mergeSources(
        loadFromCache: LoadFromCache<DATA>,
        shouldLoadFromRemote: ShouldLoadFromRemote<DATA>,
        loadFromRemote: LoadFromRemote<DATA>,
        isValidResult: (DATA) -> Boolean = { false },
        onError: OnError,
        saveToCache: Cache<DATA>,
        retryCount: Int = 2
): Flowable<DATA> {
    // Every cache emission, empty ones included, reaches the consumer before filtering; a cache
    // error is reported to onError and still ends the stream.
    return Flowable.fromPublisher(loadFromCache.invoke())
            .subscribeOn(Schedulers.io())
            .doOnNext(object : Consumer<Optional<DATA>> {

                // Counts remote loads started since the last valid result; it is incremented under
                // the consumer's monitor and reset under that same monitor from the remote
                // callback thread.
                private var attempt = 0
                private var lastAttemptTimestamp: Long = 0

                /**
                 * Decides whether to load data from remote or not.
                 */
                @Synchronized
                override fun accept(oData: Optional<DATA>) {

                    val hasMoreAttempts = attempt < retryCount
                    val currentTimestamp = System.currentTimeMillis()
                    lastAttemptTimestamp = currentTimestamp

                    val loadFromServer = shouldLoadFromRemote.invoke(oData)

                    // With retryCount 2 and no valid result, the first emission loads with no
                    // delay, the second after 2 s, and the third sees attempt 2 and skips.
                    if (hasMoreAttempts && loadFromServer) {
                        // add some delay between attempts
                        loadFromRemote.invoke()
                                .delay(attempt * 2L, TimeUnit.SECONDS)
                                .doOnNext { e ->
                                    saveToCache.invoke(e)
                                    // With the default predicate, which always returns false, the
                                    // counter never resets, so at most retryCount loads start for
                                    // this Flowable.
                                    if (isValidResult.invoke(e)) {
                                        // nullify only when everything is fine
                                        synchronized(this) {
                                            attempt = 0
                                        }
                                    }
                                }
                                .doOnError { e -> onError.invoke(e) }
                                .onErrorResumeNext(Observable.empty<DATA>())
                                .subscribe()

                        // count attempts
                        attempt += 1
                    }
                }
            })
            .doOnError { error -> onError.invoke(error) }
            .filter { !it.isEmpty() }
            .map { oData -> oData.peek { this } }
}

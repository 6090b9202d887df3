/*
 * Turns a cache flow into a data flow that refreshes from a remote source. Each cache emission may
 * start a remote load, whose results are written back to the cache, presumably producing new cache
 * emissions. Empty cache values are dropped rather than emitted.
 */
package cz.ixlatia.domain.repository

import cz.ixlatia.domain.common.Optional
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

@Suppress("LongParameterList")
suspend fun <DATA> mergeSourcesSuspended(
    loadFromCache: suspend () -> Flow<Optional<DATA>>,
    shouldLoadFromRemote: suspend (Optional<DATA>) -> Boolean,
    loadFromRemote: suspend () -> Flow<DATA>,
    isValidResult: suspend (data: DATA) -> Boolean = { false },
    onError: suspend (Throwable) -> Unit,
    saveToCache: suspend (DATA) -> Unit,
    retryCount: Int = 2,
    default: DATA,
): Flow<DATA> {
    val cache: Flow<Optional<DATA>> = loadFromCache()

    var attempt = 0
    var lastAttemptTimestamp = 0L

    // Remote loading runs inside onEach, so a cache value reaches downstream only after its remote
    // load has finished.
    return cache.onEach { cacheOptional ->
        val hasAttemptsLeft = attempt < retryCount
        lastAttemptTimestamp = System.currentTimeMillis()
        val shouldLoad = shouldLoadFromRemote(cacheOptional)

        if (hasAttemptsLeft && shouldLoad) {
            // With retryCount 2, the delays are 0 s and then 2 s. After that, loads stop until a
            // valid result resets the counter.
            loadFromRemote()
                // back off longer with each failed attempt
                .onStart { delay((attempt * 2L) * 1000) }
                .onEach { remoteData ->
                    saveToCache(remoteData)
                    if (isValidResult(remoteData)) {
                        attempt = 0
                    }
                }
                .catch { error -> onError(error) }
                .collect() // make request

            // Runs even after a reset, so a valid result leaves attempt at 1.
            attempt++
        }
    }
        .catch { error -> onError(error) }
        .filter { optional -> !optional.isEmpty() }
        .map { optional -> optional.get() ?: default }
}

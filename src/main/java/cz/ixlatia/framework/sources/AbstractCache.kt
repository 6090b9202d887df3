/*
 * Keeps a time-limited map of models and publishes the whole cache through a BehaviorSubject after
 * every change. put, putAll, removeWhere and clearEntries change the TimedCache storage and then
 * emit the same entries instance. observe turns that stream into one key's value, starting from
 * the current state because the subject is seeded with entries.
 */
package cz.ixlatia.framework.sources

import cache.CacheEntry
import cache.CacheKey
import cache.CacheKeyBase
import cache.CacheReader
import cache.CacheRecord
import cache.TimedCache
import cz.ixlatia.api.FunctionDispatcher
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.app.firebase.RxCallbackAdapter
import executors.AppExecutors
import io.reactivex.BackpressureStrategy
import io.reactivex.subjects.BehaviorSubject
import schedulers.SchedulerHolder

open class AbstractCache<MODEL : Any, KEY : CacheKeyBase> @JvmOverloads constructor(
    ttlMs: Long,
    maxCacheSize: Int = 100,
) {

    val entries = TimedCache<MODEL>(ttlMs)
    /**
     * Seeded with entries so a new subscriber gets the cache at once; every emission is this same
     * object, so it acts as a change signal, not a snapshot.
     */
    val entriesSubject: BehaviorSubject<CacheReader<MODEL>> = BehaviorSubject.createDefault(entries)

    open fun clear() {
        clearEntries()
    }

    fun clearEntries() {
        val cache = entries
        cache.storage.map.clear()
        // Emitting after the clear makes observers look up their keys again and find them gone.
        entriesSubject.onNext(cache)
    }

    fun put(key: KEY, item: MODEL) {
        entries.put(key, item)
            .also { entriesSubject.onNext(entries) }
    }

    fun putAll(map: Map<KEY, MODEL>) {
        val cache = entries
        // Each value is stamped with the cache lifetime before it is stored
        val timedEntries = map.map { (key, value) -> key to TimedCache.Entry(cache.ttlMs, value) }.toMap()
        val storage = cache.storage
        val records = timedEntries.map { (key, value) -> key to CacheRecord(value) }.toMap()
        // Writes straight into storage instead of going through TimedCache.put, then emits once
        // for the whole batch; an existing key is overwritten and an empty map still emits.
        storage.map.putAll(records)
        entriesSubject.onNext(cache)
    }

    fun removeWhere(predicate: (CacheKeyBase) -> Boolean) {
        // Keys are collected into a separate list before removal, so the live map is not changed
        // while it is iterated; a value that is not a CacheEntry at either layer makes the cast
        // throw.
        val cache = entries
        // Stored values are wrapped twice, so both layers are unwrapped before the keys are collected
        cache.storage.map.toMutableMap()
            .mapValues { (it.value as CacheEntry<*>).data }
            .toMap()
            .mapValues { (it.value as CacheEntry<*>).data }
            .map { it.key as CacheKeyBase }
            .filter { predicate(it) }
            .forEach { key -> cache.storage.map.remove(key) }
        entriesSubject.onNext(cache)
    }

    @Suppress("UNCHECKED_CAST")
    fun observe(key: CacheKey): io.reactivex.Flowable<Optional<MODEL>> {
        // LATEST keeps only the newest emission for a slow consumer, which loses nothing here.
        val flowable = entriesSubject.toFlowable(BackpressureStrategy.LATEST)
        val lookup = FunctionDispatcher(19, KeyLookup(key))
        val mapped = flowable.map(lookup)
        val defaultSchedulers = io.reactivex.schedulers.Schedulers.from(AppExecutors.background)
        val scheduler = SchedulerHolder.scheduler
        val scheduled = mapped.subscribeOn(defaultSchedulers)
        val errorMapper = FunctionDispatcher(27, EmptyResultOnError)
        val recovered = scheduled.onErrorReturn(errorMapper)
        val errorCallback = RxCallbackAdapter(11, ThrowableLoggingAction)
        val noOpConsumer = io.reactivex.internal.functions.Functions.emptyConsumer<Any>()
        val noOpAction = io.reactivex.internal.functions.Functions.EMPTY_ACTION
        val withCallbacks = io.reactivex.internal.operators.flowable.FlowableDoOnEach(recovered, noOpConsumer, errorCallback, noOpAction, io.reactivex.internal.functions.Functions.EMPTY_ACTION)
        // Equal consecutive results are dropped, so a write to another key does not re-emit this
        // one.
        return withCallbacks.distinctUntilChanged() as io.reactivex.Flowable<Optional<MODEL>>
    }

}

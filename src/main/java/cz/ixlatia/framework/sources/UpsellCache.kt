/*
 * Keeps upsell resources per store in an AbstractCache keyed by CacheKey(storeId) and lets callers
 * watch one store's entry. getUpsell maps each entriesSubject snapshot to that store's entry, or
 * to an empty Optional when it is absent. distinctUntilChanged drops snapshots that leave the
 * entry equal.
 */
package cz.ixlatia.framework.sources

import cache.CacheKey
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.toOptional
import cz.ixlatia.domain.model.upsell.Upsell
import cz.ixlatia.domain.source.UpsellCacheSource
import executors.AppExecutors
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers

internal class UpsellCache :
    AbstractCache<Resource<Upsell>, CacheKey>(60_000L, 10), UpsellCacheSource {

    override fun addToCache(storeId: Long, upsell: Resource<Upsell>) {
        put(CacheKey(storeId), upsell)
    }

    override fun getUpsell(storeId: Long): Flowable<Optional<Resource<Upsell>>> {
        // LATEST keeps only the newest snapshot for a slow subscriber, and after an error one
        // empty Optional is emitted and the stream ends.
        return entriesSubject
            .toFlowable(BackpressureStrategy.LATEST)
            .map { it[CacheKey(storeId)].toOptional() }
            .subscribeOn(Schedulers.from(AppExecutors.networkIo), true)
            .onErrorReturn { null.toOptional() }
            .distinctUntilChanged()
    }
}

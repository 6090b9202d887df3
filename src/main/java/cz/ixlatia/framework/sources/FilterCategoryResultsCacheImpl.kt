/*
 * Caches filter result counts per category, filter type and filter list for fifteen minutes, and
 * lets callers observe one entry as a stream. Writes go through put with a FilterResultKey. Reads
 * turn every cache snapshot emitted by entriesSubject into an Optional for the requested key. The
 * key class defines equality over all three fields, so separately built keys with the same values
 * find the same entry.
 */
package cz.ixlatia.framework.sources

import cache.CacheKeyBase
import cache.CacheReader
import cz.ixlatia.api.ResultMapper2
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.toOptional
import cz.ixlatia.domain.model.category.NumberOfResults
import cz.ixlatia.domain.source.FilterCategoryResultsCacheSource
import cz.ixlatia.framework.repositories.SwitchingMapper
import io.reactivex.Flowable
import schedulers.SchedulerHolder as AppSchedulers

internal class FilterCategoryResultsCacheImpl : AbstractCache<Resource<NumberOfResults>, FilterCategoryResultsCacheImpl.FilterResultKey>(
    ttlMs = 15 * 60 * 1000L // 15 minutes cache
), FilterCategoryResultsCacheSource {

    override fun addToCache(
        type: String,
        categoryId: Long?,
        filters: List<String>,
        numberOfResults: Resource<NumberOfResults>
    ) {
        put(FilterResultKey(categoryId, type, filters), numberOfResults)
    }

    override fun getFilterNumberOfResults(
        type: String,
        categoryId: Long?,
        filters: List<String>
    ): Flowable<Optional<Resource<NumberOfResults>>> {
        // LATEST keeps only the newest snapshot when the consumer lags, which is enough because
        // each snapshot is read as a whole.
        val cacheUpdates = entriesSubject.toFlowable(io.reactivex.BackpressureStrategy.LATEST)
        val mapper = { cache: CacheReader<Resource<NumberOfResults>> ->
            val key = FilterResultKey(
                categoryId = categoryId,
                type = type,
                filters = filters
            )
            cache[key].toOptional()
        }
        val mapped = cacheUpdates.map(mapper)
        val schedulerProvider = AppSchedulers.scheduler
        val scheduler = io.reactivex.schedulers.Schedulers.computation()
        val subscribed = mapped.subscribeOn(schedulerProvider)
        // Errors are turned into an empty optional
        val errorMapper = NullOptionalErrorHandler
        // A failing stream ends with one empty Optional instead of an error.
        val recovered = subscribed.onErrorReturn(errorMapper)
        // Snapshots that leave this key's value unchanged are not re-emitted.
        return recovered.distinctUntilChanged()
    }

    class FilterResultKey(
        val categoryId: Long?,
        val type: String,
        val filters: List<String>
    ) : CacheKeyBase {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is FilterResultKey) {
                return false
            }
            if (type != other.type) {
                return false
            }
            if (categoryId != other.categoryId) {
                return false
            }
            // List equality is order-sensitive, so filters [a, b] and [b, a] form different keys.
            if (filters != other.filters) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = type.hashCode() * 31
            result = (result + (categoryId?.hashCode() ?: 0)) * 31
            // For example, a type hash of 1, a null categoryId and an empty filter list (hash 1)
            // give (1*31 + 0)*31 + 1 = 962.
            return filters.hashCode() + result
        }

        override fun toString(): String =
            "FilterResultDataKey(type=$type, categoryId=$categoryId, filters=$filters)"
    }
}

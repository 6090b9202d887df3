/*
 * Serves company lists from an in-memory cache keyed by warehouse and company type, as a stream
 * that re-emits whenever the cache entries change. Writes go through put, and readers pick their
 * own key from each emitted entry set. Errors end the stream with an empty Optional.
 */
package cz.ixlatia.framework.sources

import cache.CacheKeyBase
import schedulers.SchedulerHolder.scheduler as executors
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.toOptional
import cz.ixlatia.domain.model.company.Company
import cz.ixlatia.domain.model.company.CompanyType
import cz.ixlatia.domain.source.CompanyCacheSource
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

/**
 * The expiry argument works out to 24 * 3600 * 1000 = 86,400,000.
 */
class CompanyCacheSourceImpl : AbstractCache<Resource<List<Company>>, CompanyCacheSourceImpl.CompanyKey>(24 * 3600 * 1000.toLong()), CompanyCacheSource {

    override fun getCompanyList(warehouseId: Long, type: CompanyType): Flowable<Optional<Resource<List<Company>>>> {
        val entries = entriesSubject
            .toFlowable(BackpressureStrategy.LATEST)
            .map { it.get(CompanyKey(warehouseId, type)).toOptional() }
        return entries.subscribeOn(executors)
                .onErrorReturn(EmptyOptionalOnError).distinctUntilChanged()
    }

    override fun addCompanyListToCache(warehouseId: Long, type: CompanyType, data: Resource<List<Company>>) {
        put(CompanyKey(warehouseId, type), data)
    }

    private object EmptyOptionalOnError : (Throwable) -> Optional<Resource<List<Company>>> {
        override operator fun invoke(error: Throwable): Optional<Resource<List<Company>>> {
            return null.toOptional()
        }
    }

    /**
     * As a data class, equality covers both fields, so the same warehouse and type pair always
     * addresses the same entry.
     */
    data class CompanyKey(val warehouseId: Long, val companyType: CompanyType) : CacheKeyBase
}

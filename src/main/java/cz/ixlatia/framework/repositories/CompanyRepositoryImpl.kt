/*
 * Exposes the company list for a warehouse and company type as a Flowable of resources by
 * combining the cache source and the remote source through mergeSources. The callbacks given to
 * mergeSources keep the cache entry in step with the remote work: Processing when the remote
 * request is subscribed, an Error when it fails, and the loaded value when it is saved. The nested
 * objects decide when the remote is consulted and which results count as valid. A stream error
 * ends as one final Error resource, and consecutive equal values are dropped.
 */
package cz.ixlatia.framework.repositories

import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.company.Company
import cz.ixlatia.domain.model.company.CompanyType
import cz.ixlatia.domain.repository.CompanyRepository
import cz.ixlatia.domain.repository.mergeSources
import cz.ixlatia.domain.source.CompanyCacheSource
import cz.ixlatia.domain.source.CompanyRemoteSource
import io.reactivex.Flowable

class CompanyRepositoryImpl(
    val cacheSource: CompanyCacheSource,
    val remoteSource: CompanyRemoteSource
) : CompanyRepository {

    override fun getCompanyList(
        warehouseId: Long,
        companyType: CompanyType
    ): Flowable<Resource<List<Company>>> {
        val merged = mergeSources(
            loadFromCache = { cacheSource.getCompanyList(warehouseId, companyType) },
            shouldLoadFromRemote = CompanyEmptyOrErrorFilter,
            loadFromRemote = {
                val companyList = remoteSource.getCompanyList(warehouseId, companyType)
                io.reactivex.internal.operators.observable.ObservableDoOnLifecycle(
                    companyList,
                    {
                        // The onSubscribe hook of the lifecycle wrapper marks the entry Processing
                        // before the remote emits, while the dispose hook is a no-op action.
                        cacheSource.addCompanyListToCache(
                            warehouseId, companyType, Resource.Processing()
                        )
                    },
                    io.reactivex.internal.functions.Functions.EMPTY_ACTION
                )
            },
            isValidResult = CompanySuccessFilter,
            onError = {
                cacheSource.addCompanyListToCache(
                    warehouseId,
                    companyType,
                    Resource.Error(source = ErrorSource.THROWABLE, message = it.localizedMessage)
                )
            },
            saveToCache = { cacheSource.addCompanyListToCache(warehouseId, companyType, it) }
        )
        // Any upstream exception becomes one last Error emission with the throwable's localized
        // message instead of an onError signal.
        val withErrorFallback = merged.onErrorReturn(CompanyErrorMapper)
        // Suppresses repeats by equals, so for example two equal Processing values in a row reach
        // the subscriber once.
        return withErrorFallback.distinctUntilChanged()
    }

    /**
     * Short-circuit keeps get() off an empty Optional; empty gives true, Optional(Error) gives
     * true, Optional(Success) gives false.
     */
    object CompanyEmptyOrErrorFilter : (Optional<*>) -> Boolean {
        override fun invoke(optional: Optional<*>): Boolean {
            return optional.isEmpty() || optional.get() is Resource.Error<*>
        }
    }

    /**
     * Only Success passes; Processing and Error both give false.
     */
    object CompanySuccessFilter : (Resource<*>) -> Boolean {
        override fun invoke(resource: Resource<*>): Boolean {
            return resource is Resource.Success<*>
        }
    }

    /**
     * Builds the fallback value used by onErrorReturn.
     */
    object CompanyErrorMapper : (Throwable) -> Resource<List<Company>> {
        override fun invoke(it: Throwable): Resource<List<Company>> {
            return Resource.Error<List<Company>>(
                source = ErrorSource.THROWABLE,
                message = it.localizedMessage
            )
        }
    }

}

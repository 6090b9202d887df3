/*
 * Loads a company list from the remote API as an RxJava Observable of Resource. The domain company
 * type is first translated to its DTO value. The call result then goes through ApiResponseMapper
 * into a NetworkResult, and networkResultToResource turns that into a Resource whose DTO payload
 * is converted to Company in every state. Stream errors are replaced by a single Resource.Error
 * instead of reaching subscribers as onError.
 */
package cz.ixlatia.framework.sources

import cz.ixlatia.api.company.ApiResponseMapper
import cz.ixlatia.api.company.CompanyApiService
import cz.ixlatia.api.dto.response.company.CompanyTypeDto
import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.company.Company
import cz.ixlatia.domain.model.company.CompanyType
import cz.ixlatia.domain.source.CompanyRemoteSource
import cz.ixlatia.framework.networkResultToResource
import io.reactivex.Observable
import app.mapping.toCompany
import schedulers.SchedulerHolder as AppSchedulers

class CompanyRemoteSourceImpl(
    private val companyService: CompanyApiService
): CompanyRemoteSource {

    override fun getCompanyList(companyId: Long, companyType: CompanyType): Observable<Resource<List<Company>>> {
        // This is an exhaustive when expression with no else, so a new CompanyType value will not
        // compile until it gets a DTO mapping here.
        val type = when (companyType) {
            CompanyType.IXLATIA -> CompanyTypeDto.IXLATIA
            CompanyType.PHARMACY -> CompanyTypeDto.PHARMACY
        }
        val companies = companyService.service.getCompanies("v2", companyId, type)
            .map { ApiResponseMapper(companyService)(it as retrofit2.adapter.rxjava2.Result<Any>) as network.result.NetworkResult<List<cz.ixlatia.api.dto.response.company.CompanyResponseDto>> }
            .subscribeOn(companyService.scheduler)
            .toObservable()
            .map { response ->
                // Maps the DTO list in every resource state, keeping the error details
                when (val resource = networkResultToResource(response)) {
                    is Resource.Success -> Resource.Success(resource.data?.map { dto -> dto.toCompany() })
                    is Resource.Processing -> Resource.Processing(resource.data?.map { dto -> dto.toCompany() })
                    is Resource.Error -> Resource.Error(
                        resource.source,
                        resource.message,
                        resource.data?.map { dto -> dto.toCompany() },
                        resource.type
                    )
                }
            }
        // onErrorReturn turns any upstream error into a Resource.Error with ErrorSource.THROWABLE,
        // the fixed message and no data, and then the stream completes.
        return companies.subscribeOn(AppSchedulers.scheduler)
            .onErrorReturn { Resource.Error<List<Company>>(source = ErrorSource.THROWABLE, message = "error on loading companies") }
    }
}

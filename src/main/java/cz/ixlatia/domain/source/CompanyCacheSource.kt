/*
 * Caches company lists per warehouse id and company type. getCompanyList reads an Optional-wrapped
 * Resource through a Flowable, and addCompanyListToCache stores a Resource under the same pair.
 */
package cz.ixlatia.domain.source

import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.company.Company
import cz.ixlatia.domain.model.company.CompanyType
import io.reactivex.Flowable

interface CompanyCacheSource {

    fun getCompanyList(warehouseId: Long, companyType: CompanyType): Flowable<Optional<Resource<List<Company>>>>

    fun addCompanyListToCache(warehouseId: Long, companyType: CompanyType, companies: Resource<List<Company>>)
}

/*
 * Fetches company lists per warehouse and company type, emitting Resource rather than Result
 * inside its Observable.
 */
package cz.ixlatia.domain.source

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.company.Company
import cz.ixlatia.domain.model.company.CompanyType
import io.reactivex.Observable

interface CompanyRemoteSource {

    fun getCompanyList(warehouseId: Long, companyType: CompanyType): Observable<Resource<List<Company>>>
}

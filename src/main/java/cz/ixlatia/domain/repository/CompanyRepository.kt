package cz.ixlatia.domain.repository

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.company.Company
import cz.ixlatia.domain.model.company.CompanyType
import io.reactivex.Flowable

interface CompanyRepository {
    /**
     * The companies of one type for the warehouse.
     */
    fun getCompanyList(
        warehouseId: Long,
        companyType: CompanyType
    ): Flowable<Resource<List<Company>>>
}

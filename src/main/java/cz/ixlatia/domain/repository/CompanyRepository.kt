package cz.ixlatia.domain.repository

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.company.Company
import cz.ixlatia.domain.model.company.CompanyType
import io.reactivex.Flowable

interface CompanyRepository {
    /**
     * warehouseId is non-null, while companyType and every returned Company may be null.
     */
    fun getCompanyList(
        warehouseId: Long,
        companyType: CompanyType?
    ): Flowable<Resource<MutableList<Company?>?>?>
}

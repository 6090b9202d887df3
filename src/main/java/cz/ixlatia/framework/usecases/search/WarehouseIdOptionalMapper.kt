/*
 * Turns an optional warehouse id into a stream of pharmacy company lists for that id, or into a
 * single error resource when peek yields null.
 */
package cz.ixlatia.framework.usecases.search

import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.company.CompanyType
import io.reactivex.Flowable

class WarehouseIdOptionalMapper(
    private val companyCategoryUseCase: CompanyCategoryUseCase
) : (Any?) -> Any {

    override fun invoke(p1: Any?): Any {
        val warehouseIdOptional = p1 as Optional<Long>
        val flowable =
            warehouseIdOptional.peek {
                companyCategoryUseCase.companyRepository.getCompanyList(
                    this,
                    CompanyType.PHARMACY
                )
            }
        // The fallback emits once and completes, so subscribers see one error resource instead of
        // a stream failure.
        return flowable ?: Flowable.just(Resource.Error<Any>(ErrorSource.THROWABLE, "No id provided"))
    }
}

/*
 * Fetches a category structure over the network and delivers it as a domain Result stream. The API
 * call is chosen by whether a category id is given, then passed through the response mapper,
 * converted to domain content by CategoryStructureSuccessMapper, and guarded by
 * CategoryStructureErrorMapper. As a result, errors reach subscribers as a Failure value, not as
 * an Rx error.
 */
package cz.ixlatia.framework.sources

import app.mapping.toCategoryStructure
import cz.ixlatia.api.dto.response.category.CategoryStructureDto
import executors.AppExecutors
import io.reactivex.schedulers.Schedulers
import cz.ixlatia.api.CatalogApi
import cz.ixlatia.api.CategoryStructureResponseMapper
import cz.ixlatia.domain.common.Reason
import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.model.category.CategoryStructure
import cz.ixlatia.domain.source.CategoryStructureRemoteSource
import cz.ixlatia.framework.toResult
import io.reactivex.Observable
import network.result.NetworkResult

class CategoryStructureRemoteSourceImpl(
    private val api: CatalogApi
) : CategoryStructureRemoteSource {

    override fun getCategoryStructure(flatViewType: String, categoryId: Long?, warehouseId: Long?): Observable<Result<CategoryStructure>> {
        // A null categoryId selects the priority-category endpoint keyed by warehouseId, which may
        // itself be null; otherwise the category endpoint is used and warehouseId is ignored.
        val request = if (categoryId == null) {
            api.api.getPriorityCategoryStructure(
                apiVersion = "v2",
                type = flatViewType,
                priorityCategoryId = warehouseId
            )
        } else {
            api.api.getCategoryStructure(
                apiVersion = "v2",
                type = flatViewType,
                categoryId = categoryId
            )
        }
        val mapped = request
            .map(CategoryStructureResponseMapper(api))
            .subscribeOn(api.scheduler)
            .toObservable()
            .map(CategoryStructureSuccessMapper)
        // The api.scheduler subscribeOn sits closer to the source, so in RxJava it decides where
        // the request is subscribed; this outer one only affects the operators above it.
        return mapped.subscribeOn(Schedulers.from(AppExecutors.background))
            .onErrorReturn(CategoryStructureErrorMapper)
    }

    private object CategoryStructureSuccessMapper : (NetworkResult<*>) -> Result<CategoryStructure> {
        /**
         * The cast is unchecked. A null content stays null, and Processing is re-created without
         * content.
         */
        override operator fun invoke(it: NetworkResult<*>): Result<CategoryStructure> = when (val res = (it as NetworkResult<CategoryStructureDto>).toResult()) {
            is Result.Processing -> Result.Processing()
            is Result.Success -> Result.Success(
                content = res.content?.toCategoryStructure(),
                source = res.source
            )
            is Result.Failure -> Result.Failure(
                reason = res.reason,
                message = res.message,
                content = res.content?.toCategoryStructure()
            )
        }
    }

    private object CategoryStructureErrorMapper: (Throwable) -> Result<CategoryStructure> {
        override operator fun invoke(error: Throwable) = Result.Failure<CategoryStructure>(Reason.THROWABLE, error.localizedMessage)
    }
}

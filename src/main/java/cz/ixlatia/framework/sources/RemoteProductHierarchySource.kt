/*
 * Fetches the category hierarchy of one product and exposes it as an Observable of Result. The
 * Single from ProductService is turned into an Observable, and HierarchyResponseMapper maps its
 * NetworkResult. Any error is replaced by a Failure from HierarchyErrorMapper before
 * processingObservable is applied. Because onErrorReturn comes before processingObservable, errors
 * from the request or the mapping never reach that last step as errors.
 */
package cz.ixlatia.framework.sources

import cz.ixlatia.api.ProductService
import cz.ixlatia.api.dto.response.product.ProductCategoryHierarchyDto
import cz.ixlatia.domain.common.Reason
import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.model.product.ProductCategoryHierarchy
import cz.ixlatia.domain.source.ProductHierarchyRemoteSource
import cz.ixlatia.framework.toResult
import executors.AppExecutors
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import app.mapping.toCategoryHierarchy
import network.result.NetworkResult
import extensions.processingObservable

internal class RemoteProductHierarchySource @Inject constructor(
    private val api: ProductService
) : ProductHierarchyRemoteSource {

    override fun getHierarchy(productId: Long): Observable<Result<ProductCategoryHierarchy>> {
        return api.getAvailableInfoSingle(productId)
            .toObservable()
            .map(HierarchyResponseMapper)
            .subscribeOn(Schedulers.from(AppExecutors.networkIo))
            .onErrorReturn(HierarchyErrorMapper)
            .processingObservable()
    }

    /**
     * toCategoryHierarchy runs only when content is non-null, so missing content stays null in
     * both Success and Failure.
     */
    private object HierarchyResponseMapper :
        (NetworkResult<*>) -> Result<ProductCategoryHierarchy> {

        override fun invoke(response: NetworkResult<*>): Result<ProductCategoryHierarchy> {
            return when (val result = (response as NetworkResult<ProductCategoryHierarchyDto>).toResult()) {
                is Result.Processing -> Result.Processing()
                is Result.Success -> Result.Success(
                    content = result.content?.toCategoryHierarchy(),
                    source = result.source
                )
                is Result.Failure -> Result.Failure(
                    reason = result.reason,
                    message = result.message,
                    content = result.content?.toCategoryHierarchy()
                )
            }
        }
    }

    /**
     * The Failure carries no content, and its message is null when the error has no localized
     * message.
     */
    private object HierarchyErrorMapper : (Throwable) -> Result<ProductCategoryHierarchy> {
        override fun invoke(error: Throwable) = Result.Failure<ProductCategoryHierarchy>(
            reason = Reason.THROWABLE,
            message = error.localizedMessage
        )
    }
}

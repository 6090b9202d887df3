/*
 * Loads a product's composition as an Rx Observable of Result. It requests the "v1" composition
 * endpoint, passes the raw response through ProductCompositionResponseMapper, converts the
 * NetworkResult into a Result, and maps the DTO to a domain composition that carries the product
 * id. Any error raised upstream becomes a Failure with Reason.THROWABLE, and the stream then goes
 * through the imported processingObservable extension.
 */
package cz.ixlatia.framework.sources

import cz.ixlatia.api.ProductCompositionResponseMapper
import cz.ixlatia.api.ProductService
import cz.ixlatia.api.dto.response.product.ProductCompositionDto
import cz.ixlatia.domain.common.Reason
import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.model.product.ProductComposition
import cz.ixlatia.domain.source.CompositionRemoteSource
import cz.ixlatia.framework.toResult
import executors.AppExecutors
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import app.mapping.toComposition
import network.result.NetworkResult
import extensions.processingObservable as toFlowOfResultsInSingleThread

class CompositionRemoteSourceImpl(
    private val compositionApi: ProductService
) : CompositionRemoteSource {

    /**
     * subscribeOn runs the request on the background executor, and observeOn keeps the later steps
     * on it. onErrorReturn comes after both mappers, so it also catches errors thrown while
     * mapping.
     */
    override fun getComposition(
        productId: Long,
    ): Observable<Result<ProductComposition>> =
        compositionApi.productApi
            .getComposition("v1", productId)
            .map(ProductCompositionResponseMapper(compositionApi))
            .subscribeOn(Schedulers.from(AppExecutors.background))
            .toObservable()
            .map(CompositionResultMapper(productId))
            .observeOn(Schedulers.from(AppExecutors.background))
            .onErrorReturn(ThrowableToFailureMapper)
            .toFlowOfResultsInSingleThread()

    class CompositionResultMapper(private val productId: Long) : (NetworkResult<*>) -> Result<ProductComposition> {
        override fun invoke(apiResult: NetworkResult<*>): Result<ProductComposition> {
            // The cast is unchecked, so a mismatch only shows up later as an error, which
            // onErrorReturn turns into a Failure. A null content stays null on Success, a Failure
            // keeps any mapped content, and Processing drops the source.
            return when (val result: Result<ProductCompositionDto> = (apiResult as NetworkResult<ProductCompositionDto>).toResult()) {
                is Result.Success -> Result.Success(
                    result.content?.toComposition(productId),
                    result.source,
                )
                is Result.Processing -> Result.Processing()
                is Result.Failure -> Result.Failure(
                    result.reason,
                    result.message,
                    result.content?.toComposition(productId)
                )
            }
        }
    }

    object ThrowableToFailureMapper : (Throwable) -> Result<ProductComposition> {
        override fun invoke(t: Throwable): Result<ProductComposition> =
            Result.Failure(Reason.THROWABLE, t.localizedMessage)
    }
}

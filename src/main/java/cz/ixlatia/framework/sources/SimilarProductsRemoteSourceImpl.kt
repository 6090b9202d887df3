/*
 * Fetches the products similar to a given product from the remote API and delivers them as an
 * Observable of domain Result. The raw response goes through a response mapper built from the api
 * client, is cast to a network result of the similar-products DTO, and is rebuilt as
 * SimilarProducts. Stream errors become a THROWABLE failure, the chain is subscribed on the
 * background executor, and it ends in processingObservable.
 */
package cz.ixlatia.framework.sources

import cz.ixlatia.api.ProductService
import cz.ixlatia.api.ProductSimilarResponseMapper
import cz.ixlatia.api.dto.response.product.ProductSimilarDto
import cz.ixlatia.domain.common.Reason
import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.model.product.SimilarProducts
import cz.ixlatia.domain.source.SimilarProductsRemoteSource
import cz.ixlatia.framework.toResult
import executors.AppExecutors
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import network.result.NetworkResult
import extensions.processingObservable

class SimilarProductsRemoteSourceImpl(val apiClient: ProductService) : SimilarProductsRemoteSource {

    override fun getSimilarProducts(id: Long): Observable<Result<SimilarProducts>> {
        val executor = AppExecutors.background
        val rx = apiClient.productApi.getSimilar("v1", id)
                .map { ProductSimilarResponseMapper(apiClient)(it) }
                .subscribeOn(Schedulers.from(executor))
                .toObservable()
                .map { @Suppress("UNCHECKED_CAST") SimilarProductsResultMapper(it as NetworkResult<ProductSimilarDto>) }

        return rx.subscribeOn(Schedulers.from(executor))
                .onErrorReturn { SimilarProductsThrowableToFailure(it) }
                .processingObservable()
    }

    private object SimilarProductsResultMapper : (NetworkResult<ProductSimilarDto>) -> Result<SimilarProducts> {
        /**
         * Success and Failure each keep a SimilarProducts built from the DTO's product id and
         * similar ids when content is present, otherwise null; Processing drops everything.
         */
        override fun invoke(response: NetworkResult<ProductSimilarDto>): Result<SimilarProducts> = when (val result = toResult(response)) {
            is Result.Success -> Result.Success(result.content?.let { SimilarProducts(it.productId, it.similarProductIds) }, result.source)
            is Result.Processing -> Result.Processing<SimilarProducts>()
            is Result.Failure -> Result.Failure(result.reason, result.message, result.content?.let { SimilarProducts(it.productId, it.similarProductIds) })
        }
    }

    private object SimilarProductsThrowableToFailure : (Throwable) -> Result<SimilarProducts> {
        override fun invoke(throwable: Throwable) = Result.Failure<SimilarProducts>(Reason.THROWABLE, throwable.localizedMessage)
    }

}

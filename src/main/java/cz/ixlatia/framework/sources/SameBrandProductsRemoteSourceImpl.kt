/*
 * Loads the other products of the same brand for a given product as an Rx stream of domain Result
 * values. The request goes to the v1 endpoint and is mapped by SameBrandProductsResponseMapper. It
 * is then converted from a network result with toResult, and its content is turned into a
 * SameBrandProducts model. Thrown errors become a THROWABLE Failure item before the stream passes
 * through processingObservable.
 */
package cz.ixlatia.framework.sources

import cz.ixlatia.api.ProductService
import cz.ixlatia.api.SameBrandProductsResponseMapper
import cz.ixlatia.api.dto.response.product.SameBrandProductsDto
import cz.ixlatia.domain.common.Reason
import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.model.product.SameBrandProducts
import cz.ixlatia.domain.source.SameBrandProductsRemoteSource
import cz.ixlatia.framework.toResult
import executors.AppExecutors
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import extensions.processingObservable
import network.result.NetworkResult

class SameBrandProductsRemoteSourceImpl(
    private val sameBrandApi: ProductService,
) : SameBrandProductsRemoteSource {
    override fun getSameBrandProducts(
        productId: Long,
    ): Observable<Result<SameBrandProducts>> {
        // The request is subscribed on the background executor; the second subscribeOn further
        // down uses the same executor, so it changes nothing about where the call starts.
        return sameBrandApi.productApi.getOthersOfBrand("v1", productId)
            .map(SameBrandProductsResponseMapper(sameBrandApi))
            .subscribeOn(Schedulers.from(AppExecutors.background))
            .toObservable()
            .map {
                // Success keeps its source and Failure its reason and message. The model is built
                // from productId and otherProductsOfBrand only when content is present and is null
                // otherwise, while Processing carries no content.
                toResult(it as NetworkResult<SameBrandProductsDto>).let { result ->
                    when (result) {
                        is Result.Success -> Result.Success(
                            result.content?.let { dto -> SameBrandProducts(dto.productId, dto.otherProductsOfBrand) },
                            result.source
                        )
                        is Result.Processing -> Result.Processing()
                        is Result.Failure -> Result.Failure(
                            result.reason,
                            result.message,
                            result.content?.let { dto -> SameBrandProducts(dto.productId, dto.otherProductsOfBrand) }
                        )
                    }
                }
            }
            .subscribeOn(Schedulers.from(AppExecutors.background))
            .onErrorReturn { Result.Failure(reason = Reason.THROWABLE, message = it.localizedMessage) }
            .processingObservable()
    }
}

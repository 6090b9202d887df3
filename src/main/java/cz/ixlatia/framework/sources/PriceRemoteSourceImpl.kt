/*
 * Fetches product prices from the remote product API and turns each response into a domain Result,
 * for one product or for a list. Each call runs the raw response through a converter built from
 * the api client, then through a private mapper object that rebuilds the network result as a
 * Result of domain price data. Any stream error is replaced by a THROWABLE failure. Work is
 * subscribed on the shared background executor, and the stream is finished with
 * processingObservable.
 */
package cz.ixlatia.framework.sources

import cz.ixlatia.api.DestinationsResponseConverter
import cz.ixlatia.api.ProductPricesResponseConverter
import cz.ixlatia.api.ProductService
import cz.ixlatia.api.dto.response.product.ProductPricesDto
import cz.ixlatia.domain.common.Reason
import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.model.product.ProductPricesData
import cz.ixlatia.domain.source.PriceRemoteSource
import cz.ixlatia.framework.toResult
import executors.AppExecutors
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import app.mapping.toProductPricesData
import network.result.NetworkResult as CreativeResult
import extensions.processingObservable

class PriceRemoteSourceImpl(val apiClient: ProductService) : PriceRemoteSource {

    override fun getPrice(id: Long): Observable<Result<ProductPricesData>> {
        val executor = AppExecutors.background
        // The converter runs before toObservable, so the domain mapping below only ever sees the
        // converted network result and never the raw API response.
        val rx = apiClient.productApi.getPrices("v1", id)
            .map { ProductPricesResponseConverter(apiClient)(it) }
            .subscribeOn(Schedulers.from(executor))
            .toObservable()
            .map { ProductPricesResultMapper(it) }

        // onErrorReturn comes after the call, the converter and the mapper, so a failure in any of
        // them reaches subscribers as one Failure item followed by completion rather than as
        // onError.
        return rx.subscribeOn(Schedulers.from(executor))
            .onErrorReturn { PriceThrowableToFailure(it) }
            .processingObservable()
    }

    /**
     * The failure text comes from localizedMessage, which can be null for throwables created
     * without a message.
     */
    private object PriceThrowableToFailure : (Throwable) -> Result<ProductPricesData> {
        override fun invoke(throwable: Throwable) = Result.Failure<ProductPricesData>(Reason.THROWABLE, throwable.localizedMessage)
    }

    override fun getPrices(productIds: List<Long>): Observable<Result<List<ProductPricesData>>> {
        val executor = AppExecutors.background
        // Only the raw result class is checked by this cast at run time, because the list's
        // element type is erased.
        @Suppress("UNCHECKED_CAST")
        val rx = apiClient.productApi.getPricesForProducts("v1", productIds)
            .map { DestinationsResponseConverter(apiClient)(it) as CreativeResult<List<ProductPricesDto>> }
            .subscribeOn(Schedulers.from(executor))
            .toObservable()
            .map { ProductPricesListResultMapper(it) }

        return rx.subscribeOn(Schedulers.from(executor))
            .onErrorReturn { PricesListThrowableToFailure(it) }
            .processingObservable()
    }


    /**
     * Each case is rebuilt with the same reason, message and source, and any content is converted
     * with toProductPricesData; null content stays null, and Processing carries nothing over.
     */
    private object ProductPricesResultMapper : (CreativeResult<ProductPricesDto>) -> Result<ProductPricesData> {
        override fun invoke(response: CreativeResult<ProductPricesDto>): Result<ProductPricesData> = when (val result = toResult(response)) {
            is Result.Success -> Result.Success(result.content?.toProductPricesData(), result.source)
            is Result.Processing -> Result.Processing<ProductPricesData>()
            is Result.Failure -> Result.Failure(result.reason, result.message, result.content?.toProductPricesData())
        }
    }

    /**
     * Works like the single-price mapper but converts each element, so a null list stays null and
     * an empty list stays empty.
     */
    private object ProductPricesListResultMapper : (CreativeResult<List<ProductPricesDto>>) -> Result<List<ProductPricesData>> {
        override fun invoke(response: CreativeResult<List<ProductPricesDto>>): Result<List<ProductPricesData>> = when (val result = toResult(response)) {
            is Result.Success -> Result.Success(result.content?.map { it.toProductPricesData() }, result.source)
            is Result.Processing -> Result.Processing<List<ProductPricesData>>()
            is Result.Failure -> Result.Failure<List<ProductPricesData>>(result.reason, result.message, result.content?.map { it.toProductPricesData() })
        }
    }

    private object PricesListThrowableToFailure : (Throwable) -> Result<List<ProductPricesData>> {
        override fun invoke(throwable: Throwable) = Result.Failure<List<ProductPricesData>>(Reason.THROWABLE, throwable.localizedMessage)
    }

}

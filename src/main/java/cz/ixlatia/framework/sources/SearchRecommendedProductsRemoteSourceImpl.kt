/*
 * Loads recommended products for a category from SearchService and delivers them as a Result
 * holding a list of ProductItem. The request passes API version "v1", the category id and the
 * wanted product count. The converter runs on api.scheduler, RecommendedProductsMapper turns the
 * converted NetworkResult into domain items, and RecommendedErrorMapper replaces any error in that
 * chain with a Failure.
 */
package cz.ixlatia.framework.sources

import cz.ixlatia.api.RecommendedProductsResponseConverter
import cz.ixlatia.api.SearchService
import cz.ixlatia.api.dto.response.search.SearchRecommendedProductsDto
import cz.ixlatia.domain.common.Reason
import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.model.search.SearchCollection
import cz.ixlatia.domain.source.SearchRecommendedProductsRemoteSource
import cz.ixlatia.framework.toResult
import executors.AppExecutors
import io.reactivex.internal.operators.observable.ObservableMap
import io.reactivex.internal.operators.observable.ObservableOnErrorReturn
import io.reactivex.internal.operators.single.SingleMap
import app.mapping.SearchMappers
import network.result.NetworkResult

class SearchRecommendedProductsRemoteSourceImpl(@JvmField val api: SearchService): SearchRecommendedProductsRemoteSource {
    /**
     * Emits one Result per subscription with no leading Processing item. An empty productList
     * gives a Success with an empty list.
     */
    override fun getRecommendedProducts(categoryId: Long, productsCount: Int): io.reactivex.Observable<Result<List<SearchCollection.ProductItem>>> {
        val response = api.client.nextBestProducts("v1", categoryId, productsCount)
        // The converter's output is cast to NetworkResult<SearchRecommendedProductsDto> so that
        // RecommendedProductsMapper can take it as its input type.
        val observable = SingleMap(response, io.reactivex.functions.Function { RecommendedProductsResponseConverter(api)(it) as NetworkResult<SearchRecommendedProductsDto> })
            .subscribeOn(api.scheduler)
            .toObservable()
        val mapped = ObservableMap(observable, io.reactivex.functions.Function(RecommendedProductsMapper::invoke))
        val subscribed = mapped.subscribeOn(io.reactivex.schedulers.Schedulers.from(AppExecutors.background))
        return ObservableOnErrorReturn(subscribed, io.reactivex.functions.Function(RecommendedErrorMapper::invoke))
    }

    /**
     * Each DTO in productList becomes one ProductItem through SearchMappers.toProductItem, in the
     * same order, so three products give a three-item list. Null content stays null, and the
     * source, reason and message are carried over.
     */
    object RecommendedProductsMapper : (NetworkResult<SearchRecommendedProductsDto>) -> Result<List<SearchCollection.ProductItem>> {
        override fun invoke(rawResult: NetworkResult<SearchRecommendedProductsDto>): Result<List<SearchCollection.ProductItem>> {
            val result = rawResult.toResult()
            return when (result) {
                is Result.Success -> Result.Success(
                    result.content?.let { it.productList.map(SearchMappers::toProductItem) },
                    result.source
                )
                is Result.Processing -> Result.Processing()
                is Result.Failure -> {
                    Result.Failure(
                        result.reason,
                        result.message,
                        result.content?.let { it.productList.map(SearchMappers::toProductItem) }
                    )
                }
            }
        }
    }
        /**
         * The Failure built here has a reason and message but no content, unlike Failures mapped
         * from a server response, which can carry converted products.
         */
        object RecommendedErrorMapper : (Throwable) -> Result<List<SearchCollection.ProductItem>> {
        override fun invoke(error: Throwable): Result<List<SearchCollection.ProductItem>> = Result.Failure(
            Reason.THROWABLE,
            error.localizedMessage
        )
    }
}

/*
 * Loads the product IDs of a category listing from the catalog API and turns the API's network
 * results into domain Result values holding CategoryProductIds. It offers two ways to do this: an
 * Rx stream and a suspend call. The Rx path picks one of two endpoints, maps the response, turns
 * thrown errors into a Failure item and passes the stream through processingObservable. The
 * suspend path delegates to the API's own call and only converts the content. It can also evict
 * cached HTTP responses whose URL mentions a given type.
 */
package cz.ixlatia.framework.sources

import app.mapping.toCategoryProductIds
import app.mapping.toSortDto
import cz.ixlatia.api.CatalogApi
import cz.ixlatia.api.CategoryProductIdsResponseMapper
import cz.ixlatia.domain.common.Reason
import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.model.FilterSettings
import cz.ixlatia.domain.model.Sort
import cz.ixlatia.domain.model.category.CategoryProductIds
import cz.ixlatia.domain.source.CategoryProductIdsRemoteSource
import cz.ixlatia.framework.toResult
import executors.AppExecutors
import filter.toDTO
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import logging.Logger
import extensions.processingObservable

class CategoryProductIdsRemoteSourceImpl(
    private val categoryApi: CatalogApi,
) : CategoryProductIdsRemoteSource {

    override fun getCategoryProductIds(
        type: String,
        categoryId: Long?,
        sort: Sort,
        page: Int,
        itemsPerPage: Int?,
        filters: FilterSettings,
    ): Observable<Result<CategoryProductIds>> {
        // Always requests offset 0; without a page size 500 items are requested
        val getCategoryProductsRx = if (categoryId == null || categoryId == 0L) {
            categoryApi.api
                .getCategoryProducts("v1", type, 0, itemsPerPage ?: 500, sort.toSortDto(), filters.allFilters.map { it.toDTO() })
                .map(CategoryProductIdsResponseMapper(categoryApi))
                .subscribeOn(categoryApi.scheduler)
        } else {
            categoryApi.api
                .getCategoryProductsByCategory("v1", categoryId, type, 0, itemsPerPage ?: 500, sort.toSortDto(), filters.allFilters.map { it.toDTO() })
                .map(CategoryProductIdsResponseMapper(categoryApi))
                .subscribeOn(categoryApi.scheduler)
        }

        // The API call is subscribed on categoryApi.scheduler, the subscribeOn nearest the source,
        // so the later background subscribeOn does not move it; any error thrown along the way is
        // emitted as a THROWABLE Failure instead of ending the stream with an error.
        return getCategoryProductsRx
            .toObservable()
            .map {
                (it as network.result.NetworkResult<cz.ixlatia.api.dto.response.category.CategoryProductIdsDto>).toResult().let { result ->
                    when (result) {
                        is Result.Success -> Result.Success(result.content?.toCategoryProductIds(), result.source)
                        is Result.Processing -> Result.Processing()
                        is Result.Failure -> Result.Failure(result.reason, result.message, result.content?.toCategoryProductIds())
                    }
                }
            }
            .subscribeOn(Schedulers.from(AppExecutors.background))
            .onErrorReturn { Result.Failure(reason = Reason.THROWABLE, message = it.localizedMessage) }
            .processingObservable()
    }

    override suspend fun getCategoryProductIdsKt(
        slug: String,
        categoryId: Long,
        sort: Sort,
        page: Int,
        itemsPerPage: Int?,
        settings: FilterSettings
    ): Result<CategoryProductIds> {

        // Unlike the Rx path, itemsPerPage is passed through as given, without the 500 default,
        // and the filter DTOs are copied into an ArrayList.
        return categoryApi.getCategoryProductIds(
            slug,
            categoryId,
            sort.toSortDto(),
            itemsPerPage,
            ArrayList(settings.allFilters.map { it.toDTO() })
        ).let {
            when (it) {
                is Result.Success -> Result.Success(it.content?.toCategoryProductIds(), it.source)
                is Result.Failure -> Result.Failure(it.reason, it.message, it.content?.toCategoryProductIds())
                is Result.Processing -> Result.Processing()
            }
        }
    }

    /**
     * Removes cached responses whose URL contains type, ignoring case, so "Sale" also drops a URL
     * containing "/sale/"; an empty type matches and removes every entry.
     */
    override fun invalidateProductByType(type: String) {
        val iterator = categoryApi.httpCache.urls()
        while (iterator.hasNext()) {
            val url = iterator.next()
            Logger.log("cache url: $url")
            if (url.contains(type, true)) {
                // Removal goes through the iterator, which lets entries be dropped while the loop
                // is still walking the cache URLs.
                iterator.remove()
            }
        }
    }
}

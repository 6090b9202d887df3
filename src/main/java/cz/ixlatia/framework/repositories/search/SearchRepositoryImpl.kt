/*
 * Implements the search repository over a local search-history database and remote search
 * services. History reads, saves and clearing go through the DAO, with saves and clearing on the
 * io scheduler. Product search uses the cart count stream as the trigger for a remote autocomplete
 * request and maps the responses into SearchResult resources. Recommended products come from a
 * separate remote source, and a suspend variant of product search hands its arguments straight to
 * the remote search source.
 */
package cz.ixlatia.framework.repositories.search

import app.cart.CartRepository
import cz.ixlatia.api.SearchService
import cz.ixlatia.api.dto.response.search.SearchRequestDto
import cz.ixlatia.common.logThrowableWithTag
import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.FilterSelectedOption
import cz.ixlatia.domain.model.Sort
import cz.ixlatia.domain.model.search.SearchCollection
import cz.ixlatia.domain.model.search.SearchHistoryListItem
import cz.ixlatia.domain.model.search.SearchResult
import cz.ixlatia.domain.model.search.SearchType
import cz.ixlatia.domain.repository.search.SearchRepository
import cz.ixlatia.domain.source.SearchRecommendedProductsRemoteSource
import cz.ixlatia.framework.networkResultToResource
import cz.ixlatia.domain.common.Optional
import app.mapping.SearchMappers
import app.mapping.toDto
import cz.ixlatia.framework.resultToResource
import cz.ixlatia.framework.sources.SearchRemoteSource
import storage2.SearchDatabase
import executors.AppExecutors
import filter.toDTO
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.rx2.await

class SearchRepositoryImpl(
    private val storage: SearchDatabase,
    private val searchApi: SearchService,
    private val remoteSearchSource: SearchRemoteSource,
    private val cartRepository: CartRepository,
    private val recommendedProductsSource: SearchRecommendedProductsRemoteSource
) : SearchRepository {

    override fun deleteHistory(): Single<Boolean> {
        val searchHistoryDao = storage.searchDao()

        // The initial false is discarded: clearAll runs inside map on the io scheduler, and any
        // exception it throws yields false rather than an error.
        return (Single.just(false).map { searchHistoryDao.clearAll(); true }).onErrorReturn { false }
            .subscribeOn(Schedulers.io())
    }

    override fun doSearchInProducts(
        searchQuery: String,
        isFuzzy: Boolean?,
        filters: List<FilterSelectedOption>,
        sort: Sort,
        latitude: Long,
        limit: Int,
        searchType: SearchType?,
        page: Int
    ): Flowable<Resource<SearchResult>> {
        // Each distinct cart count value starts a new request through switchMap, which drops the
        // previous in-flight request, and that value is passed as the request's first argument.
        return (cartRepository.observeCartCount() as Flowable<Optional<Long>>).distinctUntilChanged()
            .switchMap { idOptional ->
                idOptional.peek { val id = this
                    // When peek yields null, the elvis branch below emits a single "No id
                    // provided" error instead of calling the API.
                    val dtoFilters = filters.map { it.toDTO() }
                    val sortDto = sort.toDto()
                    val searchTypeDto = SearchMappers.toSearchTypeRequestDto(searchType)
                    // The third argument is page * limit, so page 0 gives 0 and page 2 with limit
                    // 20 gives 40.
                    val dto = SearchRequestDto(
                        id,
                        limit,
                        page * limit,
                        searchQuery,
                        isFuzzy,
                        sortDto,
                        dtoFilters,
                        searchTypeDto
                    )
                    // The when maps only the data of each Resource variant through toSearchResult,
                    // keeping the variant, error source, message and type; null data stays null.
                    searchApi.client.autocompleteSingle("v2", dto).map { searchApi.mapResponse(it) }
                        .subscribeOn(searchApi.scheduler)
                        .toFlowable()
                        .map { apiRes ->
                            when (val resource = apiRes.networkResultToResource()) {
                                is Resource.Success -> Resource.Success(resource.data?.let(SearchMappers::toSearchResult))
                                is Resource.Processing -> Resource.Processing(resource.data?.let(SearchMappers::toSearchResult))
                                is Resource.Error -> Resource.Error(
                                    resource.source,
                                    resource.message,
                                    resource.data?.let(SearchMappers::toSearchResult),
                                    resource.type
                                )
                            }
                        }
                } ?: Flowable.just<Resource<SearchResult>>(
                    Resource.Error(source = ErrorSource.THROWABLE, message = "No id provided")
                )
            }
            .onErrorReturn {
                // After this error item the Flowable completes, so later cart count changes no
                // longer trigger searches for this subscriber.
                Resource.Error(source = ErrorSource.THROWABLE, message = it.localizedMessage)
            }
            .doOnError { logThrowableWithTag("SKILLZ LOGGER", it) }
            .subscribeOn(Schedulers.from(AppExecutors.background))
    }

    /**
     * Unlike doSearchInProducts, this applies no cart-count gating and no Resource mapping here;
     * the remote source's result is returned as is.
     */
    override suspend fun doSearchInProductsCtx(
        searchQuery: String,
        isFuzzy: Boolean?,
        filters: List<FilterSelectedOption>,
        sort: Sort,
        latitude: Long,
        limit: Int,
        searchType: SearchType?,
        page: Int
    ) = remoteSearchSource.searchInProducts(
        searchQuery, isFuzzy, filters, sort, latitude, limit, searchType, page
    )

    /**
     * LATEST keeps only the newest result under backpressure, and distinctUntilChanged suppresses
     * a resource equal to the previous one.
     */
    override fun getRecommendedProducts( latitude: Long,
                                         longitude: Int): Flowable<Resource<List<SearchCollection.ProductItem>>> = (recommendedProductsSource.getRecommendedProducts(latitude, longitude)
            .toFlowable(io.reactivex.BackpressureStrategy.LATEST)
            .map { it.resultToResource() }
            .onErrorReturn {
                Resource.Error(source = ErrorSource.THROWABLE, message = it.localizedMessage)
            }
            .doOnError { logThrowableWithTag("SKILLZ LOGGER", it) }).distinctUntilChanged()

    /**
     * Re-emits a freshly mapped list each time the DAO's getAll Flowable emits, copying id, phrase
     * and updated into each list item.
     */
    override fun getSearchHistoryListItems(): Flowable<List<SearchHistoryListItem>> =
        storage.searchDao()
            .getAll()
            .map { items ->
                items.map { item -> SearchHistoryListItem(item.id, item.searchPhrase, item.updated) }
            }

    override suspend fun updateSearchHistory(phrase: String): Boolean {
        // Only the empty string is rejected here; a phrase of spaces is not empty and is saved.
        if (phrase.isEmpty()) return false

        val searchHistoryDao = storage.searchDao()

        // The result is whatever saveSearchPhrase returns; an exception from it is rethrown by
        // await to the caller, since no fallback is applied.
        return (Single.just(phrase).map { searchHistoryDao.saveSearchPhrase(phrase) })
            .subscribeOn(Schedulers.io())
            .await()
    }
}

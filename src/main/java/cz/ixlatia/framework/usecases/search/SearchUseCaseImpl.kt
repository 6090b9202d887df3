/*
 * Runs product searches, search history updates and recommendations against the search repository,
 * in both suspending and reactive forms. The suspending search reads the store id once and runs on
 * the dispatcher from the context source. searchResults follows a stream of warehouse ids and
 * restarts the search whenever the id changes. searchResults and getRecommendedProducts turn
 * failures into error resources and subscribe on the shared background executor; only
 * searchResults also logs them. History deletion and listing go straight to the repository.
 */
package cz.ixlatia.framework.usecases.search

import app.cart.CartRepository
import app.coroutine.context.ContextSource
import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.model.FilterSettings
import cz.ixlatia.domain.model.Sort
import cz.ixlatia.domain.model.search.SearchCollection
import cz.ixlatia.domain.model.search.SearchHistoryListItem
import cz.ixlatia.domain.model.search.SearchResult
import cz.ixlatia.domain.model.search.SearchType
import cz.ixlatia.domain.repository.search.SearchRepository
import cz.ixlatia.framework.usecases.cart.CartManagementCoroutinesUseCase
import executors.AppExecutors
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.Single
import kotlinx.coroutines.withContext
import io.reactivex.internal.functions.Functions

/**
 * cartUseCase supplies the one-shot store id for searchProducts, and warehouseProvider supplies
 * the id stream for searchResults.
 */
internal class SearchUseCaseImpl(
    private val searchRepository: SearchRepository,
    private val cartUseCase: CartManagementCoroutinesUseCase,
    private val warehouseProvider: CartRepository,
    private val dispatcherProvider: ContextSource
) : SearchUseCases {

    override suspend fun searchProducts(
        searchQuery: String,
        filters: FilterSettings,
    ): Response<SearchResult> {
        // Without a store id the search never starts, and the caller gets an error response
        // instead.
        val warehouseId = cartUseCase.getStoreId().get() ?: return Response.Error(
            ErrorSource.THROWABLE,
            "No id provided"
        )
        return withContext(dispatcherProvider.getContext()) {
            // isFuzzy is passed as null, the default sort is used and a fixed 90 follows the store
            // id.
            searchRepository.doSearchInProductsCtx(
                searchQuery,
                null,
                filters.selectedOptions,
                DEFAULT_SORT,
                warehouseId,
                90
            )
        }
    }

    override fun searchResults(
        searchQuery: String,
        isFuzzy: Boolean?,
        filters: FilterSettings,
        sort: Sort,
        searchType: SearchType?,
        page: Int,
        limit: Int
    ): Flowable<Resource<SearchResult>> {
        // The cart source's values are used as warehouse ids; distinctUntilChanged drops repeats
        // so that an unchanged id does not restart the search.
        val warehouseIds = (warehouseProvider.observeCartCount() as Flowable<Optional<Long>>).distinctUntilChanged()
        // switchMap drops the search for the previous id when a new one arrives; when peek yields
        // null, one error resource is emitted and no search runs.
        val searchResults = warehouseIds.switchMap { idOptional: Optional<Long> ->
            idOptional.peek { val id = this
                searchRepository.doSearchInProducts(
                    searchQuery,
                    isFuzzy,
                    filters.selectedOptions,
                    sort,
                    id,
                    limit,
                    searchType,
                    page
                )
            } ?: Flowable.just(Resource.Error(ErrorSource.THROWABLE, "No id provided"))
        }
        // Errors turn into an error resource; failures are also logged.
        val withErrorLogging = io.reactivex.internal.operators.flowable.FlowableDoOnEach(searchResults, Functions.emptyConsumer(), ErrorLogger, Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION)
        // onErrorReturn emits one mapped error resource and then completes, so after a failure no
        // later warehouse id starts a new search.
        val withErrorResource = withErrorLogging.onErrorReturn(SearchResultsErrorMapper)
        // Subscribing happens on the background executor, so the id stream and the repository
        // calls are set up off the caller's thread.
        return withErrorResource.subscribeOn(io.reactivex.schedulers.Schedulers.from(AppExecutors.background))
    }

    override fun deleteHistory(): Single<Boolean> {
        return searchRepository.deleteHistory()
    }

    override fun getRecommendedProducts(
        storeId: Long,
        size: Int
    ): Flowable<Resource<List<SearchCollection.ProductItem>>> {
        val recommendedProducts = searchRepository.getRecommendedProducts(storeId, size)
        val subscribed = recommendedProducts.subscribeOn(io.reactivex.schedulers.Schedulers.from(AppExecutors.background))
        // startWith emits Processing first, on the subscribing thread, before any repository
        // result; a repository failure becomes one error resource that ends the stream.
        return subscribed.onErrorReturn(RecommendedProductsErrorMapper).startWith(cz.ixlatia.domain.common.Resource.Processing())
    }

    override fun getSearchHistoryListItems(): Flowable<List<SearchHistoryListItem>> {
        return searchRepository.getSearchHistoryListItems()
    }

    /**
     * Runs the history update on the dispatcher from the context source and returns the
     * repository's boolean.
     */
    override suspend fun updateSearchHistory(searchPhrase: String): Boolean {
        return withContext(dispatcherProvider.getContext()) {
            searchRepository.updateSearchHistory(searchPhrase)
        }
    }

    companion object {
        /**
         * Only searchProducts uses this; searchResults takes its sort from the caller.
         */
        val DEFAULT_SORT = Sort.RECOMMENDED
    }
}

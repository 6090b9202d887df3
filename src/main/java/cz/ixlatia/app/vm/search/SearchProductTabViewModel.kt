/*
 * Shows one product search tab: it turns paged search requests into list state and adds a
 * recommendation row after a product is put in the cart. Every request goes through
 * `requestSubject`. The request built from the tab's own data reuses that data. Later pages call
 * the search use case, and every result is merged into `stateFlow` by `updateState`. Company data
 * from the category provider is cached in `companiesSubject` and re-maps the first page whenever
 * it changes. Writes to `stateFlow` are made under a lock on the flow object, because results
 * arrive on background threads.
 */
package cz.ixlatia.app.vm.search

import cz.ixlatia.common.ConsumableEvent
import androidx.lifecycle.asLiveData
import cz.ixlatia.common.fromPublisher
import androidx.lifecycle.viewModelScope
import collection.CollectionType
import cz.ixlatia.app.vm.search.vo.SearchCollectionVo
import cz.ixlatia.app.vm.search.vo.SearchTabVo
import cz.ixlatia.app.vm.search.vo.toFilterSettings
import cz.ixlatia.app.vm.search.vo.toSearchCorrection
import cz.ixlatia.common.logThrowableWithTag
import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.toOptional
import cz.ixlatia.domain.model.CartSource
import cz.ixlatia.domain.model.FilterSelectedOption
import cz.ixlatia.domain.model.FilterSettings
import cz.ixlatia.domain.model.company.Company
import cz.ixlatia.domain.model.search.SearchType
import cz.ixlatia.domain.model.tracking.MonetizationEvent
import cz.ixlatia.framework.base.BaseViewModel
import cz.ixlatia.framework.uiState.toUiErrorFromResource
import cz.ixlatia.framework.usecases.cart.CartService
import cz.ixlatia.framework.usecases.cart.CartManagementCoroutinesUseCase
import cz.ixlatia.framework.usecases.product.AbTestPricingUseCase
import cz.ixlatia.framework.usecases.product.ProductFlowUseCase
import cz.ixlatia.framework.usecases.product.ProductDetailUseCase
import cz.ixlatia.framework.usecases.search.CompanyCategoryProvider
import cz.ixlatia.framework.usecases.search.SearchUseCases
import cz.ixlatia.domain.model.search.SearchResult
import executors.AppExecutors
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.livedata.PagingManager
import cz.ixlatia.domain.model.abtest.PricingVariantEnum as PricingVariant
import search.items.SearchListItem
import search.items.SearchProductsRequest
import search.SearchTabUiState
import java.util.concurrent.TimeUnit

/**
 * Builds its whole reactive graph in `init`, so all subscriptions are live from construction and
 * are collected in `disposables`.
 */
class SearchProductTabViewModel(
    internal val searchTabVo: SearchTabVo.ProductTab,
    internal val searchUseCase: SearchUseCases,
    private val cartUseCase: CartService,
    internal val productUseCase: ProductFlowUseCase,
    private val productSortUseCase: ProductDetailUseCase,
    internal val cartUpdateUseCase: CartManagementCoroutinesUseCase,
    searchCompanyProvider: CompanyCategoryProvider,
    private val productAvailabilityUseCase: AbTestPricingUseCase,
) : BaseViewModel() {
    /**
     * The mapping covers each `CollectionType` value, and `fetchData` passes the result to every
     * search call.
     */
    internal val searchType: SearchType = when (searchTabVo.data.type) {
        CollectionType.PRODUCT -> SearchType.PRODUCT
        CollectionType.PHARMACY -> SearchType.PHARMACY
        CollectionType.CATEGORY -> SearchType.CATEGORY
    }

    /**
     * Read once from the tab's starting filter settings, so later requests do not change this
     * list.
     */
    val selectedFilterOptions: List<FilterSelectedOption> =
        searchTabVo.searchRequestVo.filterSettingsVo.toFilterSettings()
            .selectedOptions

    /**
     * Single source of UI state; `updateState`, the recommendation handler and
     * `dismissNotification` all replace its value while holding a lock on this same object.
     */
    internal val stateFlow =
        MutableStateFlow(value = SearchTabUiState())

    val stateLiveData = stateFlow.asLiveData()

    /**
     * Starts as Processing so the first-page mapping has a value to work with before the provider
     * answers; it later holds the provider's latest result or an Error built from a failure.
     */
    val companiesSubject: BehaviorSubject<Resource<List<Company>>> =
        BehaviorSubject.createDefault(Resource.Processing())

    /**
     * Starts empty, and the init handler replays that value at subscription, which strips
     * recommendation rows from a list that has none yet.
     */
    val nextBestProductSubject: BehaviorSubject<Optional<SearchListItem.RecommendedProductsItem>> =
        BehaviorSubject.createDefault(null.toOptional())

    /**
     * DEFAULT_REQUEST only fills the subject until `init` pushes `currentRequest`, which happens
     * before any subscriber is attached.
     */
    val requestSubject: BehaviorSubject<SearchProductsRequest> = BehaviorSubject.createDefault(
        DEFAULT_REQUEST
    )

    /**
     * Emits true each time the info box is dismissed; the initial false is replayed to late
     * subscribers.
     */
    val clearedSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(
        false
    )

    /**
     * Each value pushed here is a prompt to try loading the next page; the default true makes the
     * first try happen as soon as `init` subscribes.
     */
    val initialSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(
        true
    )

    /**
     * The first-page request: total comes from the search hits and initial item count from the
     * rows already shown, e.g. 200 hits and 90 rows gives totalItems 200 and initialItems 90.
     */
    internal val currentRequest: SearchProductsRequest = searchTabVo.searchRequestVo.run {
        val data = searchTabVo.data

        SearchProductsRequest(
            query = query,
            isFuzzy = isFuzzy,
            filterSettings = filterSettingsVo.toFilterSettings(),
            selectedSort = selectedSort,
            searchCorrection = searchCorrectionVo?.toSearchCorrection(),
            pagingManager = DEFAULT_PAGING
                .copy(totalItems = data.totalHits)
                .copy(initialItems = data.dataList.size)
        )
    }

    /**
     * Holds CONTROL until the pricing variant is fetched, and also if that fetch fails.
     */
    private val controlStateFlow = MutableStateFlow(value = PricingVariant.CONTROL)

    val controlStateLiveData = controlStateFlow.asLiveData()

    /**
     * A view of `requestSubject` that keeps only the latest request under back-pressure; unlike
     * the stream in `init`, it is neither de-duplicated nor filtered.
     */
    val requests =
        requestSubject.toFlowable(io.reactivex.BackpressureStrategy.LATEST)
            .let { fromPublisher(it) }

    init {
        // Must come before the subscriptions below so that the load-more check and the first-page
        // branch see this request rather than DEFAULT_REQUEST.
        requestSubject.onNext(this.currentRequest)

        // Only requests that should be loaded are turned into search calls
        val requests = requestSubject.toFlowable(io.reactivex.BackpressureStrategy.LATEST).distinctUntilChanged().filter { request: SearchProductsRequest -> request.processable }

        // flatMap rather than switchMap, so a page still loading keeps emitting after the next
        // request arrives; all their results are merged into one stream.
        val results = requests.flatMap({ request: SearchProductsRequest ->
            if (request == this.currentRequest) {
                fetchData(request, searchTabVo.data)
            } else {
                fetchData(request)
            }
        }, false, io.reactivex.Flowable.bufferSize(), io.reactivex.Flowable.bufferSize())

        // Every resource, whether loading, error or success, goes through `updateState`, so the
        // flags in the state follow whichever result came last.
        disposables += io.reactivex.internal.operators.flowable.FlowableDoOnEach(
            results,
            { resource: Resource<*> -> updateState(resource) },
            io.reactivex.internal.functions.Functions.emptyConsumer(),
            io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION
        ).subscribe()

        // The provider stream is cast to a Flowable, subscribed on the background executor, and
        // its errors are logged before being turned into a value below.
        val companies = io.reactivex.internal.operators.flowable.FlowableDoOnEach(
            (searchCompanyProvider.category as io.reactivex.Flowable<Resource<List<Company>>>)
                .subscribeOn(io.reactivex.schedulers.Schedulers.from(AppExecutors.background)),
            io.reactivex.internal.functions.Functions.emptyConsumer(),
            { error: Throwable -> logThrowableWithTag("SKILLZ LOGGER", error) },
            io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION
        )

        // A failure becomes an Error resource, so the companies stream ends with a value instead
        // of an error; Processing is emitted first.
        val companiesWithFallback = companies.onErrorReturn { error: Throwable ->
            Resource.Error<List<Company>>(ErrorSource.THROWABLE, error.localizedMessage)
        }
            .startWith(Resource.Processing())

        disposables += io.reactivex.internal.operators.flowable.FlowableDoOnEach(
            companiesWithFallback,
            { resource: Resource<List<Company>> -> companiesSubject.onNext(resource) },
            io.reactivex.internal.functions.Functions.emptyConsumer(),
            io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION
        ).subscribe()

        // Loads the next page when the trigger fires and more items are available
        val loadMoreTrigger = io.reactivex.internal.operators.observable.ObservableTimeInterval(
            initialSubject,
            TimeUnit.SECONDS,
            io.reactivex.schedulers.Schedulers.io()
        )

        // Time-interval wrapping only adds timing that is ignored; the handler runs once per value
        // of `initialSubject`, including the replayed default at subscription.
        disposables += io.reactivex.internal.operators.observable.ObservableDoOnEach(
            loadMoreTrigger,
            { _: io.reactivex.schedulers.Timed<Boolean> ->
                val request = requestSubject.value

                if (request != null) {
                    val paging = request.pagingManager
                    val nextRequest = request.takeIf {
                        // More items remain while limit*offset + 1 + initialItems < totalItems;
                        // with limit 90, 90 initial rows and 200 total: offset 0 gives 91 < 200,
                        // offset 1 gives 181 < 200, offset 2 gives 271, which stops.
                        paging.limit * paging.offset + 1 + paging.initialItems < paging.totalItems
                    }

                    if (nextRequest != null) {
                        val nextPaging = nextRequest.pagingManager
                        // The copy is marked processable, so it gets past the filter, and its
                        // offset advances by one page; the next check reads this new request as
                        // `requestSubject.value`.
                        requestSubject.onNext(
                            nextRequest.copy(
                                processable = true,
                                pagingManager = nextPaging.copy(offset = nextPaging.offset + 1)
                            )
                        )
                    }
                }
            },
            io.reactivex.internal.functions.Functions.emptyConsumer(),
            io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION
        ).subscribe()

        // Each value replaces the recommendation row: an empty optional only removes it, while a
        // present one is inserted after its item's position.
        disposables += io.reactivex.internal.operators.observable.ObservableDoOnEach(
            nextBestProductSubject,
            { optional: Optional<SearchListItem.RecommendedProductsItem> ->
                // The results arrive on the background executor, so the list is read and written
                // under the state's lock, or a result landing in between would be overwritten.
                synchronized(stateFlow) {
                    val list = stateFlow.value
                        .data
                        .filterNot { it is SearchListItem.RecommendedProductsItem }
                        .toMutableList()

                    optional.peek {
                        // The index is clamped to the list size, so a position at or past the last
                        // row appends the item instead of throwing.
                        list.add(minOf(position + 1, list.size), this)
                    }

                    // Goes through `updateState`, which re-enters the same lock; the Success also
                    // clears the loading and error flags.
                    updateState(Resource.Success(list))
                }
            },
            io.reactivex.internal.functions.Functions.emptyConsumer(),
            io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION
        ).subscribe()

        // The pricing variant is fetched once per view model, and any failure falls back to
        // CONTROL.
        viewModelScope.launch {
            runCatching {
                productAvailabilityUseCase.getVariant()
            }.fold(
                onSuccess = { controlStateFlow.emit(it) },
                onFailure = { controlStateFlow.emit(PricingVariant.CONTROL) }
            )
        }

        // Every cart change is handed to the sync updater for as long as the view model scope
        // lives.
        cartUpdateUseCase.cartChanges()
            .onEach { cart ->
                ProductCartSyncStateUpdater(this@SearchProductTabViewModel)(cart)
            }
            .launchIn(viewModelScope)
    }

    /**
     * Searches one page at the request's offset and limit, then maps the raw result and switches
     * to the stream of the mapped collection resource.
     */
    private fun fetchData(request: SearchProductsRequest) =
        searchUseCase.searchResults(
            request.query,
            request.isFuzzy,
            request.filterSettings,
            request.selectedSort,
            searchType,
            request.pagingManager.offset,
            request.pagingManager.limit
        ).let { it as io.reactivex.Flowable<Resource<SearchResult?>> }
            .map(SearchResultMapper(this, request))
            .switchMap(SearchCollectionResourceMapper(this, request))

    /**
     * Builds the first page from already loaded collection data; each distinct companies value is
     * mapped again, on the background executor.
     */
    internal fun fetchData(
        request: SearchProductsRequest,
        collection: SearchCollectionVo.CollectionProductVo,
    ) =
        (io.reactivex.internal.operators.flowable.FlowableDoOnEach(
                io.reactivex.internal.operators.flowable.FlowableDoOnEach(
                    companiesSubject.toFlowable(io.reactivex.BackpressureStrategy.LATEST).distinctUntilChanged().map { companies: Resource<List<Company>> ->
                        RecommendedProductsMapper(this, collection, request)(companies)
                    }
                        .subscribeOn(io.reactivex.schedulers.Schedulers.from(AppExecutors.background)),
                    { resource: Resource<*> ->
                        if (resource is Resource.Error<*>) {
                            // An Error from the mapper is only logged here, with the paging state
                            // as the message, and still flows on to `updateState`.
                            logThrowableWithTag("SKILLZ LOGGER", IllegalStateException(request.pagingManager.toString()))
                        }
                    },
                    io.reactivex.internal.functions.Functions.emptyConsumer(),
                    io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION
                ),
                io.reactivex.internal.functions.Functions.emptyConsumer(),
                { error: Throwable -> logThrowableWithTag("SKILLZ LOGGER", error) },
                io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION
            )
                .startWith(
                    Resource.Processing<List<Any>>()
                )).distinctUntilChanged()

    /**
     * Every resource resets both flags: isLoading is true only for Processing, and error is set
     * only for Error.
     */
    private fun updateState(resource: Resource<*>) = synchronized(stateFlow) {
        var stateResource: Resource<*> = resource

        // A Success carries the item list, which is wrapped into a copy of the current state so
        // that the rest of the state is kept.
        if (resource is Resource.Success<*>) {
            @Suppress("UNCHECKED_CAST")
            val list = resource.data!! as List<SearchListItem>
            stateResource = Resource.Success(stateFlow.value.copy(data = list))
        }

        // When the resource gives no state, the current value is kept and only the flags change.
        val state = stateResource.peek() as SearchTabUiState?
        val isLoading = (stateResource as? Resource.Processing<*>) != null
        val error = (stateResource as? Resource.Error<*>)?.let {
            // Wrapped so the UI can treat each error as one event.
            ConsumableEvent(it.toUiErrorFromResource())
        }

        stateFlow.value = (state ?: stateFlow.value).copy(
            isLoading = isLoading,
            error = error
        )
    }

    /**
     * Starts the cart change, and for products added from the main list also fetches a
     * recommendation row to show after that product.
     */
    fun addToCart(
        id: Long,
        count: Int,
        storeId: Long?,
        cartSource: CartSource,
    ) {
        // The cart call runs on its own. The recommendation fetch below does not wait for it; it
        // listens to the product's cart state.
        viewModelScope.launch {
            ProductAddToCartCoroutine(this@SearchProductTabViewModel, id, storeId, count, cartSource)()
        }

        // Adding from the recommendations themselves does not start another recommendation fetch.
        if (cartSource != CartSource.SearchNextBestProducts) {
            // The index is taken from the list with recommendation rows removed, the same list the
            // `nextBestProductSubject` handler inserts into.
            stateFlow
                .value
                .data
                .filterNot { it is SearchListItem.RecommendedProductsItem }
                .indexOfFirst {
                    // A product not found in the list, giving -1, skips the fetch entirely.
                    it is SearchListItem.ProductItem && it.productId == id
                }
                .takeIf {
                    it > -1
                }
                ?.let { index ->
                    val cartItem = cartUseCase.getCartStates(id)
                        .filter { states -> states.isNotEmpty() }
                        .map { states -> states.first() }
                        .take(1)

                    // Only the first non-empty cart state is used (take(1)), so the loader runs at
                    // most once per call.
                    val nextBestProducts = cartItem
                        .flatMap({ cartState: cz.ixlatia.domain.model.CartState ->
                            RecommendedProductsLoader(this, id)(cartState) as io.reactivex.Flowable<Resource<List<cz.ixlatia.domain.model.search.SearchCollection.ProductItem>>>
                        }, false, io.reactivex.Flowable.bufferSize(), io.reactivex.Flowable.bufferSize())
                        .subscribeOn(io.reactivex.schedulers.Schedulers.from(AppExecutors.background))

                    // The found list index is passed to the mapper that builds the recommendation
                    // row.
                    val recommendedItem = nextBestProducts.map(SearchResultsToProductItems(index))

                    val loggedItem = io.reactivex.internal.operators.flowable.FlowableDoOnEach(
                        recommendedItem,
                        io.reactivex.internal.functions.Functions.emptyConsumer(),
                        { error: Throwable -> logThrowableWithTag("SKILLZ LOGGER", error) },
                        io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION
                    )

                    // A failure becomes an Error value, which the filter below drops, so a failed
                    // fetch leaves the list unchanged.
                    val itemWithFallback = loggedItem.onErrorReturn { error: Throwable ->
                        Resource.Error<SearchListItem.RecommendedProductsItem>(
                            ErrorSource.THROWABLE,
                            error.localizedMessage
                        )
                    }
                        .startWith(Resource.Processing())

                    // Only successful rows reach the handler; Processing and Error are discarded
                    // here.
                    val successfulItem = itemWithFallback.filter {
                        it is Resource.Success<*>
                    }

                    // Each call adds one more subscription to `disposables`.
                    disposables += io.reactivex.internal.operators.flowable.FlowableDoOnEach(
                        successfulItem,
                        { resource: Resource<SearchListItem.RecommendedProductsItem> -> EmitOptionalResult(this)(resource) },
                        io.reactivex.internal.functions.Functions.emptyConsumer(),
                        io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION
                    ).subscribe()
                }
        }
    }

    /**
     * The removal runs in the view model scope and does not change the list state here.
     */
    fun removeFromCart(productId: Long, priceId: Long?, count: Int) {
        viewModelScope.launch {
            ProductRemoveFromCartCoroutine(this@SearchProductTabViewModel, productId, priceId, count)()
        }
    }

    /**
     * The favourite flag is toggled; the event is tracked only when the product became a favourite.
     */
    fun addToFavorites(productId: Long, trackingEvent: MonetizationEvent) {
        viewModelScope.launch {
            // Each emission of the toggle flow goes to the tracker with the given event.
            productSortUseCase.toggleFavorite(productId).collect { ToggleFavoriteTracker(trackingEvent)(it) }
        }
    }

    /**
     * Writes the state directly rather than through `updateState`, so the loading and error flags
     * are kept while info box rows are removed.
     */
    fun dismissNotification() {
        synchronized(stateFlow) {
            stateFlow.value = stateFlow.value.run {
                copy(
                    data = stateFlow.value.data.filterNot {
                        it is SearchListItem.InfoBoxItem
                    }
                )
            }
        }

        // Emitted after the lock is released, so subscribers already see the list without the info
        // box.
        clearedSubject.onNext(true)
    }

    companion object {
        /**
         * With totalItems 0 the load-more check (0 + 1 + 90 < 0) fails, so no further page is
         * requested until a request carries a real total.
         */
        val DEFAULT_PAGING = PagingManager(
            offset = 0,
            limit = 90,
            breakpoint = 80,
            initialItems = 90,
            totalItems = 0
        )

        /**
         * Only fills `requestSubject` before `init` pushes the first real request.
         */
        private val DEFAULT_REQUEST = SearchProductsRequest(
            query = "",
            isFuzzy = false,
            filterSettings = FilterSettings(),
            selectedSort = SearchDefaults.defaultSort,
            searchCorrection = null,
            pagingManager = DEFAULT_PAGING
        )
    }
}

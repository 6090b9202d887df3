package cz.ixlatia.app.vm.search

import cz.ixlatia.common.ConsumableEvent
import androidx.lifecycle.asLiveData
import androidx.lifecycle.toLiveData
import androidx.lifecycle.viewModelScope
import collection.CollectionType
import cz.ixlatia.app.vm.search.vo.SearchCollectionVo
import cz.ixlatia.app.vm.search.vo.SearchTabVo
import cz.ixlatia.app.vm.search.vo.toFilterSettings
import cz.ixlatia.app.vm.search.vo.toSearchCorrection
import cz.ixlatia.common.logError
import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.toOptional
import cz.ixlatia.domain.model.CartSource
import cz.ixlatia.domain.model.FilterSelectedOption
import cz.ixlatia.domain.model.FilterSettings
import cz.ixlatia.domain.model.company.Company
import cz.ixlatia.domain.model.search.SearchType
import cz.ixlatia.framework.base.BaseViewModel
import cz.ixlatia.framework.uiState.toErrorState
import cz.ixlatia.framework.usecases.cart.CartItemUseCase
import cz.ixlatia.framework.usecases.cart.CartUpdateUseCase
import cz.ixlatia.framework.usecases.product.ProductAvailabilityUseCase
import cz.ixlatia.framework.usecases.product.ProductFetchUseCase
import cz.ixlatia.framework.usecases.product.ProductSortUseCase
import cz.ixlatia.framework.usecases.search.SearchCompanyProvider
import cz.ixlatia.framework.usecases.search.SearchProductsUseCase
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

class SearchProductTabViewModel(
    private val searchTabVo: SearchTabVo.ProductTab,
    private val searchUseCase: SearchProductsUseCase,
    private val cartUseCase: CartItemUseCase,
    private val productFetchUseCase: ProductFetchUseCase,
    private val productSortUseCase: ProductSortUseCase,
    private val cartUpdateUseCase: CartUpdateUseCase,
    searchCompanyProvider: SearchCompanyProvider,
    private val productAvailabilityUseCase: ProductAvailabilityUseCase,
) : BaseViewModel() {
    /**
     * The when has no else branch, so adding a CollectionType value fails to compile until it is
     * mapped here.
     */
    private val searchType: SearchType = when (searchTabVo.collection.type) {
        CollectionType.PRODUCT -> SearchType.PRODUCT
        CollectionType.PHARMACY -> SearchType.PHARMACY
        CollectionType.CATEGORY -> SearchType.CATEGORY
    }

    /**
     * This is read once from the tab's request and does not follow filters in later requests.
     */
    val selectedFilterOptions: List<FilterSelectedOption> =
        toFilterSettings(searchTabVo.request.filters)
            .selectedOptions

    private val stateFlow =
        MutableStateFlow(value = SearchTabUiState())

    val stateLiveData = stateFlow.asLiveData()

    val companiesSubject: BehaviorSubject<Resource<List<Company>>> =
        BehaviorSubject.createDefault(Resource.Processing())

    val nextBestProductSubject: BehaviorSubject<Optional<SearchListItem.RecommendedProductsItem>> =
        BehaviorSubject.createDefault(null.toOptional())

    val requestSubject: BehaviorSubject<SearchProductsRequest> = BehaviorSubject.createDefault(
        DEFAULT_REQUEST
    )

    val clearedSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(
        false
    )

    val initialSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(
        true
    )

    /**
     * Paging starts from what the tab already shows. With totalCount 250 and 90 products in the
     * collection, totalItems is 250 and initialItems is 90.
     */
    private val currentRequest: SearchProductsRequest = searchTabVo.request.run {
        val data = searchTabVo.collection

        SearchProductsRequest(
            query = query,
            couponsOnly = couponsOnly,
            filterSettings = toFilterSettings(filters),
            sort = sort,
            searchCorrection = correction?.toSearchCorrection(),
            paging = DEFAULT_PAGING
                .copy(totalItems = data.totalCount)
                .copy(initialItems = data.products.size)
        )
    }

    private val controlStateFlow = MutableStateFlow(value = PricingVariant.CONTROL)

    val controlStateLiveData = controlStateFlow.asLiveData()

    fun getRequests() =
        requestSubject.toFlowable(io.reactivex.BackpressureStrategy.LATEST)
            .toLiveData()

    init {
        // This replaces DEFAULT_REQUEST before any subscription below exists, so the pipelines
        // first see the tab's own request.
        requestSubject.onNext(this.currentRequest)

        // Only requests that should be loaded are turned into search calls
        val requests = requestSubject.toFlowable(io.reactivex.BackpressureStrategy.LATEST).distinctUntilChanged().filter { request: SearchProductsRequest -> request.shouldLoad }

        // Only a request equal to the one built from the tab is rendered from the products the tab
        // already carries. Every later request, such as further pages, goes through the search use
        // case.
        val results = requests.i({ request: SearchProductsRequest ->
            if (request == this.currentRequest) {
                fetchData2(request, searchTabVo.collection)
            } else {
                fetchData(request)
            }
        }, io.reactivex.Flowable.bufferSize(), io.reactivex.Flowable.bufferSize())

        disposables += io.reactivex.internal.operators.flowable.FlowableDoOnEach(
            results,
            { resource: Resource<*> -> updateState(resource) },
            io.reactivex.internal.functions.Functions.emptyConsumer(),
            io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION
        ).subscribe()

        val companies = io.reactivex.internal.operators.flowable.FlowableDoOnEach(
            searchCompanyProvider.observe()
                .r(io.reactivex.schedulers.Schedulers.from(AppExecutors.background)),
            io.reactivex.internal.functions.Functions.emptyConsumer(),
            { error: Throwable -> logError("SKILLZ LOGGER", error) },
            io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION
        )

        // A Throwable becomes a Resource.Error carrying its localizedMessage, so companiesSubject
        // holds the error as a value.
        val companiesWithFallback = companies.onErrorReturn { error: Throwable ->
            Resource.Error<List<Company>>(ErrorSource.THROWABLE, error.localizedMessage)
        }
            .n(Resource.Processing())

        disposables += io.reactivex.internal.operators.flowable.FlowableDoOnEach(
            companiesWithFallback,
            { resource: Resource<List<Company>> -> companiesSubject.onNext(resource) },
            io.reactivex.internal.functions.Functions.emptyConsumer(),
            io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION
        ).subscribe()

        // Loads the next page when the trigger fires and more items are available
        val loadMoreTrigger = io.reactivex.internal.operators.observable.k0_2(
            initialSubject,
            TimeUnit.SECONDS,
            io.reactivex.schedulers.Schedulers.io()
        )

        // Pages only while limit * offset + 1 + initialItems < totalItems. With limit 90,
        // initialItems 90 and totalItems 250: offset 0 gives 91 < 250, so page 1 is requested;
        // offset 1 gives 181 < 250, so page 2; offset 2 gives 271, so paging stops. The latest
        // request is read from requestSubject, so each trigger advances from the newest offset.
        disposables += io.reactivex.internal.operators.observable.ObservableDoOnEach(
            loadMoreTrigger,
            { _: Boolean ->
                val request = requestSubject.value

                if (request != null) {
                    val paging = request.paging
                    val nextRequest = request.takeIf {
                        paging.limit * paging.offset + 1 + paging.initialItems < paging.totalItems
                    }

                    if (nextRequest != null) {
                        val nextPaging = nextRequest.paging
                        // shouldLoad = true lets the request pass the shouldLoad filter above;
                        // without it the page would never be searched.
                        requestSubject.onNext(
                            nextRequest.copy(
                                shouldLoad = true,
                                paging = nextPaging.copy(offset = nextPaging.offset + 1)
                            )
                        )
                    }
                }
            },
            io.reactivex.internal.functions.Functions.emptyConsumer(),
            io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION
        ).subscribe()

        // At most one RecommendedProductsItem is kept: any old one is removed first, and an empty
        // optional only removes it. The insert index is clamped. With position 5 and 3 remaining
        // items, it goes in at 3, the end of the list.
        disposables += io.reactivex.internal.operators.observable.ObservableDoOnEach(
            nextBestProductSubject,
            { optional: Optional<SearchListItem.RecommendedProductsItem> ->
                val list = stateFlow.value
                    .items
                    .filterNot { it is SearchListItem.RecommendedProductsItem }
                    .toMutableList()

                optional.peek { item ->
                    list.add(minOf(item.position + 1, list.size), item)
                }

                updateState(Resource.Success(list))
            },
            io.reactivex.internal.functions.Functions.emptyConsumer(),
            io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION
        ).subscribe()

        // Any failure falls back to CONTROL, the same value the flow starts with.
        viewModelScope.launch {
            runCatching {
                productAvailabilityUseCase.get()
            }.fold(
                onSuccess = { controlStateFlow.emit(it) },
                onFailure = { controlStateFlow.emit(PricingVariant.CONTROL) }
            )
        }

        // Cart changes are merged into the current state for as long as viewModelScope lives.
        cartUpdateUseCase.observeCart()
            .onEach { cart ->
                stateFlow.value = stateFlow.value.withCart(cart)
            }
            .launchIn(viewModelScope)
    }

    private fun fetchData(request: SearchProductsRequest) =
        (io.reactivex.internal.operators.flowable.FlowableDoOnEach(
                io.reactivex.internal.operators.flowable.FlowableDoOnEach(
                    searchUseCase.search(
                            request.searchQuery,
                            request.couponsOnly,
                            request.filterSettings,
                            request.sort,
                            searchType,
                            request.paging.offset,
                            request.paging.limit
                        ).map { result ->
                        result.toListItems(request.paging, stateFlow.value.items)
                    }
                        .r(io.reactivex.schedulers.Schedulers.from(AppExecutors.background)),
                    { resource: Resource<*> ->
                        if (resource is Resource.Error<*>) {
                            // The paging is logged as well, to show which page failed.
                            logError("SKILLZ LOGGER", IllegalStateException(request.paging.toString()))
                        }
                    },
                    io.reactivex.internal.functions.Functions.emptyConsumer(),
                    io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION
                ),
                io.reactivex.internal.functions.Functions.emptyConsumer(),
                { error: Throwable -> logError("SKILLZ LOGGER", error) },
                io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION
            )
                .n(
                    Resource.Processing()
                )).distinctUntilChanged()
            .i({ resource: Resource<List<SearchListItem>> ->
                productSortUseCase.sort(resource, request.sort)
            }, io.reactivex.Flowable.bufferSize(), io.reactivex.Flowable.bufferSize())

    fun fetchData2(
        request: SearchProductsRequest,
        data: SearchCollectionVo.CollectionProductVo,
    ) =
        (io.reactivex.internal.operators.flowable.FlowableDoOnEach(
                io.reactivex.internal.operators.flowable.FlowableDoOnEach(
                    companiesSubject.toFlowable(io.reactivex.BackpressureStrategy.LATEST).distinctUntilChanged().map { companies: Resource<List<Company>> ->
                        data.toListItems(companies, request.paging, searchType)
                    }
                        .r(io.reactivex.schedulers.Schedulers.from(AppExecutors.background)),
                    { resource: Resource<*> ->
                        if (resource is Resource.Error<*>) {
                            logError("SKILLZ LOGGER", IllegalStateException(request.paging.toString()))
                        }
                    },
                    io.reactivex.internal.functions.Functions.emptyConsumer(),
                    io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION
                ),
                io.reactivex.internal.functions.Functions.emptyConsumer(),
                { error: Throwable -> logError("SKILLZ LOGGER", error) },
                io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION
            )
                .n(
                    Resource.Processing()
                )).distinctUntilChanged()

    /**
     * A Success must carry a non-null List<SearchListItem>, or the !! or the cast throws. Any
     * other resource must hold a SearchTabUiState or nothing. When it holds nothing, the current
     * state is kept and only isLoading and error change.
     */
    private fun updateState(resource: Resource<*>) {
        var stateResource: Resource<*> = resource

        if (resource is Resource.Success<*>) {
            @Suppress("UNCHECKED_CAST")
            val list = resource.data!! as List<SearchListItem>
            stateResource = Resource.Success(stateFlow.value.copy(items = list))
        }

        val state = stateResource.peek() as SearchTabUiState?
        val isLoading = (stateResource as? Resource.Processing<*>) != null
        val error = (stateResource as? Resource.Error<*>)?.let {
            ConsumableEvent(it.toErrorState())
        }

        // Success and Error both clear isLoading. Only Error sets error, so a new Processing or
        // Success clears an earlier error.
        stateFlow.value = (state ?: stateFlow.value).copy(
            isLoading = isLoading,
            error = error
        )
    }

    fun addToCart(
        id: Long,
        count: Int,
        storeId: Long?,
        cartSource: CartSource,
    ) {
        // The cart call runs on its own. The recommendation fetch below does not wait for it; it
        // listens to cartUseCase.observe(id).
        viewModelScope.launch {
            cartUseCase.addToCart(id, count, storeId, cartSource)
        }

        // Adding from the recommendation row itself does not request another recommendation.
        if (cartSource != CartSource.SearchNextBestProducts) {
            stateFlow
                .value
                .items
                .filterNot { it is SearchListItem.RecommendedProductsItem }
                .indexOfFirst {
                    it is SearchListItem.ProductItem && it.productId == id
                }
                .takeIf {
                    it > -1
                }
                ?.let { index ->
                    val cartItem = (cartUseCase.observe(id).map { item -> item.quantity }).take(1
                    )

                    val nextBestProducts = cartItem
                        .i({ _: Any? -> productFetchUseCase.fetch(id) }, io.reactivex.Flowable.bufferSize(), io.reactivex.Flowable.bufferSize())
                        .r(io.reactivex.schedulers.Schedulers.from(AppExecutors.background))

                    val recommendedItem = nextBestProducts.map { products ->
                        Resource.Success(SearchListItem.RecommendedProductsItem(index, products))
                    }

                    val loggedItem = io.reactivex.internal.operators.flowable.FlowableDoOnEach(
                        recommendedItem,
                        io.reactivex.internal.functions.Functions.emptyConsumer(),
                        { error: Throwable -> logError("SKILLZ LOGGER", error) },
                        io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION
                    )

                    val itemWithFallback = loggedItem.onErrorReturn { error: Throwable ->
                        Resource.Error<SearchListItem.RecommendedProductsItem>(
                            ErrorSource.THROWABLE,
                            error.localizedMessage
                        )
                    }
                        .n(Resource.Processing())

                    // Only Success reaches nextBestProductSubject. Processing and Error are
                    // dropped, so a failed fetch leaves any earlier recommendation in place.
                    val successfulItem = itemWithFallback.filter {
                        it is Resource.Success<*>
                    }

                    disposables += io.reactivex.internal.operators.flowable.FlowableDoOnEach(
                        successfulItem,
                        { resource: Resource<SearchListItem.RecommendedProductsItem> ->
                            nextBestProductSubject.onNext(resource.data.toOptional())
                        },
                        io.reactivex.internal.functions.Functions.emptyConsumer(),
                        io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION
                    ).subscribe()
                }
        }
    }

    /**
     * Notification items are removed and clearedSubject is set to true.
     */
    fun dismissNotification() {
        stateFlow.value = stateFlow.value.run {
            copy(
                items = stateFlow.value.items.filterNot {
                    it is SearchListItem.NotificationItem
                }
            )
        }

        clearedSubject.onNext(true)
    }

    companion object {
        val DEFAULT_PAGING = PagingManager(
            offset = 0,
            limit = 90,
            breakpoint = 80,
            initialItems = 90,
            totalItems = 0
        )

        /**
         * This is only a placeholder value of requestSubject until init pushes the tab's request.
         */
        private val DEFAULT_REQUEST = SearchProductsRequest(
            query = "",
            couponsOnly = false,
            filterSettings = FilterSettings(),
            sort = SearchDefaults.defaultSort,
            searchCorrection = null,
            paging = DEFAULT_PAGING
        )
    }
}

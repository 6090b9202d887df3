/*
 * Builds the search landing tab's UI state from two sources: recommended categories and products,
 * and recent search queries. Recommended data is reshaped into list items and pushed into a
 * behavior subject. That subject is combined with the history stream, and each combined result is
 * written into landingState, which the UI reads as LiveData. Alongside this, the class loads a
 * pricing variant once, folds cart change messages into the landing state, and offers cart and
 * favourite actions that run in viewModelScope. Rx subscriptions are added to disposables, and
 * coroutine work runs in viewModelScope.
 */
package cz.ixlatia.app.vm.search

import app.analytics.ScreenId
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.sezamo.app.R
import cz.ixlatia.app.vm.search.vo.SearchTabVo
import cz.ixlatia.app.vm.search.vo.toVo
import cz.ixlatia.app.vm.search.vo.toRequestModel
import cz.ixlatia.domain.model.search.SearchRecommended
import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.isAnyProcessing
import cz.ixlatia.domain.model.CartSource
import cz.ixlatia.domain.model.tracking.MonetizationEvent
import cz.ixlatia.framework.base.BaseViewModel
import cz.ixlatia.framework.uiState.toUiErrorFromResource
import cz.ixlatia.framework.usecases.cart.CartManagementCoroutinesUseCase
import cz.ixlatia.framework.usecases.product.AbTestPricingUseCase
import cz.ixlatia.framework.usecases.product.ProductDetailUseCase
import cz.ixlatia.framework.usecases.product.ProductFlowUseCase
import cz.ixlatia.framework.usecases.search.RecommendedSearchProvider
import cz.ixlatia.framework.usecases.search.SearchUseCases
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import cz.ixlatia.domain.model.abtest.PricingVariantEnum as PricingVariant
import search.SearchTabUiState
import search.items.SearchListItem
import search.items.SearchListItem.SubtitleItem.SubtitleType.SUBTITLE_RECOMMENDED_CATEGORIES_HEADER
import search.items.SearchListItem.SubtitleItem.SubtitleType.SUBTITLE_RECOMMENDED_PRODUCTS_HEADER

/**
 * searchTabVo and recommendedSearchProvider are read only during construction, so they are not
 * kept as properties.
 */
class SearchLandingTabViewModel(
    searchTabVo: SearchTabVo.LandingTab,
    internal val searchUseCase: SearchUseCases,
    private val productUseCase: ProductDetailUseCase,
    internal val cartUseCase: CartManagementCoroutinesUseCase,
    internal val productListUseCase: ProductFlowUseCase,
    recommendedSearchProvider: RecommendedSearchProvider,
    private val deliveryStateUseCase: AbTestPricingUseCase
) : BaseViewModel() {

    /**
     * Request model built once from the tab's search request, and kept internal so other code in
     * the module can read it.
     */
    internal val tabMapper = searchTabVo.searchRequestVo.toRequestModel()
    /**
     * Starts as Processing, so combineLatest gets a value at once and the tab shows loading until
     * the first recommended result replaces it.
     */
    private val recommendedSubject = BehaviorSubject.createDefault<Resource<List<SearchListItem>>>(Resource.Processing())

    /**
     * Holds the whole tab state; updates replace it with copies, so fields a writer leaves alone
     * carry over.
     */
    internal val landingState = MutableStateFlow(SearchTabUiState())
    /**
     * Starts at CONTROL and stays there if loading the variant fails.
     */
    private val _controlState = MutableStateFlow(PricingVariant.CONTROL)

    val controlStateLiveData: LiveData<PricingVariant> = _controlState.asLiveData()

    /**
     * asLiveData collects the flows only while the LiveData has active observers.
     */
    val landingStateLiveData: LiveData<SearchTabUiState> = landingState.asLiveData()

    init {
// RECOMMENDED
        disposables += (recommendedSearchProvider
            .getRecommended() as Flowable<Resource<SearchRecommended>>)
            .map { resource ->
                (resource as? Resource.Success<SearchRecommended>)?.let { success ->
                    val recommended = success.data!!
                    // Only Success values are reshaped; Processing and Error pass through the cast
                    // unchanged, and a Success with null data would throw at data!!.
                    val recommendedList = mutableListOf<SearchListItem>()
                    val productsPart = mutableListOf<SearchListItem>()
                    val categoriesPart = mutableListOf<SearchListItem>()
                    // A header is added only when products exist, so an empty product list adds
                    // nothing at all.
                    if (recommended.productList.isNotEmpty()) {
                        productsPart.add(
                            SearchListItem.SubtitleItem(
                                type = SUBTITLE_RECOMMENDED_PRODUCTS_HEADER,
                                textStringRes = R.string.search_landing_recent_recommended
                            )
                        )
                        // Each product keeps only its id, impression id and promotion type.
                        productsPart.addAll(recommended.productList.map { product ->
                            SearchListItem.ProductItem(
                                productId = product.productId,
                                impressionId = product.impressionId,
                                promotionType = product.promotionType
                            )
                        })
                    }

                    // All categories go into a single Category item after their header, not one
                    // item per category.
                    if (recommended.categoryList.isNotEmpty()) {
                        categoriesPart.add(
                            SearchListItem.SubtitleItem(
                                type = SUBTITLE_RECOMMENDED_CATEGORIES_HEADER,
                                textStringRes = R.string.search_landing_categories_title
                            )
                        )
                        categoriesPart.add(
                            SearchListItem.Category(
                                list = recommended.categoryList.map { category ->
                                    SearchListItem.Category.CategoryItem(
                                        id = category.id,
                                        title = category.title,
                                        deepLink = category.deeplink,
                                        imageUrl = category.imageUrl,
                                        type = category.type.toVo()
                                    )
                                }
                            )
                        )
                    }
                    // Categories are shown above the recommended products
                    recommendedList.addAll(categoriesPart)
                    // With 2 categories and 3 products, the list is the categories header, one
                    // Category item, the products header and 3 product items, which makes 6
                    // entries.
                    recommendedList.addAll(productsPart)
                    Resource.Success<List<SearchListItem>>(data = recommendedList)
                } ?: resource as Resource<List<SearchListItem>>
            }
            .doOnNext {
                // Each mapped result becomes the subject's latest value, which the recent-queries
                // combination below picks up.
                recommendedSubject.onNext(it)
            }
            .subscribe()

// RECENT QUERIES
        disposables += Flowable
            .combineLatest(
                searchUseCase
                    .getSearchHistoryListItems()
                    .map(SearchHistoryMapper)
                    .distinctUntilChanged()
                    .doOnError(ErrorLogger)
                    .onErrorReturn { Resource.Success(null) }
                    .onBackpressureLatest(),
                recommendedSubject.toFlowable(BackpressureStrategy.LATEST),
                BiFunction<Resource<List<SearchListItem>?>, Resource<List<SearchListItem>>, Resource<List<SearchListItem>>> { historyResource, recommendedResource ->
                    val resources = arrayListOf<Resource<*>>(historyResource, recommendedResource)
                    // If either resource counts as processing, including the subject's initial
                    // value, the whole tab reports loading.
                    if (resources.isAnyProcessing()) {
                        Resource.Processing()
                    } else {
                        // Errors are skipped, the lists of successful resources are joined
                        Resource.Success(
                            resources
                                .filterIsInstance<Resource.Success<*>>()
                                .flatMap { (it.peek() as List<SearchListItem>?) ?: emptyList() }
                        )
                    }
                }
            )
            .doOnNext {
                // Because history errors become Success(null) and recommended errors are filtered
                // out, only Processing or Success reaches this point. Queries come before
                // recommended items. For example, history Success([Queries]) with recommended
                // Error gives Success([Queries]).
                updateLandingState(it)
            }
            .subscribe()

        // The variant is fetched once per view model, and any exception falls back to CONTROL.
        viewModelScope.launch {
            _controlState.value = runCatching { deliveryStateUseCase.getVariant() }
                .getOrElse { PricingVariant.CONTROL }
        }

        // Cart sync messages go into the landing state for the life of viewModelScope.
        cartUseCase.cartChanges()
            .onEach { LandingCartSyncStateUpdater(this@SearchLandingTabViewModel)(it) }
            .launchIn(viewModelScope)
    }

    /**
     * A Success replaces only the data of the current state, while other resources leave the data
     * alone. Processing sets isLoading, and Error attaches an error event. For example, if the
     * state holds data A and Processing arrives, A is kept, isLoading becomes true and error
     * becomes null.
     */
    internal fun updateLandingState(resource: Resource<List<SearchListItem>>) {
        val stateResource: Resource<*> = if (resource is Resource.Success) {
            Resource.Success(landingState.value.copy(data = resource.data!!))
        } else {
            resource
        }
        val state = stateResource.peek() as SearchTabUiState?
        val isLoading = stateResource is Resource.Processing
        // Any resource other than Error sets error to null, which clears an earlier error.
        val error = (stateResource as? Resource.Error<*>)?.let { ConsumableEvent(it.toUiErrorFromResource()) }
        // When peek gives no state, the current state is the base, so its data survives loading
        // and errors.
        landingState.value = (state ?: landingState.value).copy(isLoading = isLoading, error = error)
    }

    /**
     * The result of addItem is not read here; the call records the search landing as the cart
     * source.
     */
    fun addProductToCart(productId: Long, priceId: Long?, count: Int) {
        viewModelScope.launch {
            cartUseCase
                .addItem(
                    productId = productId,
                    storeId = priceId,
                    quantity = count,
                    source = CartSource.SearchLanding,
                    screenId = ScreenId.Search
                )
        }
    }

    /**
     * The removal steps live in LandingRemoveFromCartCoroutine, which receives this view model and
     * runs inside viewModelScope.
     */
    fun onProductRemove(productId: Long, priceId: Long?, count: Int) {
        viewModelScope.launch {
            LandingRemoveFromCartCoroutine(this@SearchLandingTabViewModel, productId, priceId, count)()
        }
    }

    /**
     * The favourite flag is toggled; the event is tracked only when the product became a favourite.
     */
    fun toggleFavorite(productId: Long, trackingEvent: MonetizationEvent) {
        // Every value emitted by toggleFavorite goes to ToggleFavoriteTracker, which holds the
        // event. Collection lasts until the flow completes or the scope is cancelled.
        viewModelScope.launch {
            productUseCase.toggleFavorite(productId).collect { ToggleFavoriteTracker(trackingEvent)(it) }
        }
    }
}

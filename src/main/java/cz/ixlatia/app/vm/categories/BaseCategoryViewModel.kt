package cz.ixlatia.app.vm.categories

import analytics.MonetizationTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import product.data.ProductAddData
import app.category.CategoryBasic
import app.category.SortSettings
import app.category.state.CategoryUiState
import cz.ixlatia.common.CartSyncErrorMessageWrapper
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.toOptional
import cz.ixlatia.domain.model.FilterSettings
import cz.ixlatia.domain.model.Sort
import cz.ixlatia.domain.model.category.CategoryComponent
import cz.ixlatia.domain.model.category.CategoryDetail
import cz.ixlatia.domain.model.product.ProductListData
import cz.ixlatia.domain.model.product.PromotionType
import cz.ixlatia.domain.model.tracking.MonetizationEvent
import cz.ixlatia.framework.base.BaseViewModel
import cz.ixlatia.framework.resultToResource
import cz.ixlatia.framework.usecases.cart.CartManagementCoroutinesUseCase
import cz.ixlatia.framework.usecases.category.CategoryCountUseCase
import cz.ixlatia.framework.usecases.category.CategoryDetailUseCase
import cz.ixlatia.framework.usecases.category.CategoryFilterUseCase
import cz.ixlatia.framework.usecases.category.CategoryListUseCase
import cz.ixlatia.framework.usecases.category.CategoryNameUseCase
import cz.ixlatia.framework.usecases.category.CategoryOrderUseCase
import cz.ixlatia.framework.usecases.category.CategoryPageUseCase
import cz.ixlatia.framework.usecases.category.CategoryProductsUseCase
import cz.ixlatia.framework.usecases.category.CategorySortUseCase
import cz.ixlatia.framework.usecases.category.CategoryTitleUseCase
import cz.ixlatia.framework.usecases.category.CategoryTreeUseCase
import cz.ixlatia.framework.usecases.category.SetCategoryViewUseCase
import cz.ixlatia.framework.usecases.product.ProductDetailUseCase
import cz.ixlatia.framework.usecases.product.ProductFlowUseCase
import cz.ixlatia.framework.usecases.product.ProductSearchUseCase
import cz.ixlatia.tracking.TrackingEventLogger
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import cz.ixlatia.domain.model.abtest.PricingVariantEnum as PricingVariant

/**
 * Base ViewModel with the state and flows shared by CategoryViewModel and CategoryTabViewModel.
 */
@OptIn(ExperimentalCoroutinesApi::class)
abstract class BaseCategoryViewModel(
    savedStateHandle: SavedStateHandle,
    porteCategoryListUseCase: CategoryProductsUseCase,
    porteCategoryPagesUseCase: CategoryListUseCase,
    salesBannersUseCase: CategoryCountUseCase,
    categoryDetailUseCase: CategoryDetailUseCase,
    messageBoxUseCase: CategoryTitleUseCase,
    categoryFilterUseCase: CategoryFilterUseCase,
    productUseCase: ProductDetailUseCase,
    impressionUseCase: CategoryTreeUseCase,
    promotionProductsUseCase: ProductFlowUseCase,
    cartUseCase: CartManagementCoroutinesUseCase,
    categorySortUseCase: CategorySortUseCase,
    categoryViewUseCase: SetCategoryViewUseCase,
    categoryComponentsUseCase: CategoryPageUseCase,
    productSearchUseCase: ProductSearchUseCase,
    categoryOrderUseCase: CategoryOrderUseCase,
    shoppableUseCase: CategoryNameUseCase,
    monetizationTracker: MonetizationTracker
) : BaseViewModel() {

    val porteCategoryListUseCase: CategoryProductsUseCase = porteCategoryListUseCase
    val porteCategoryPagesUseCase: CategoryListUseCase = porteCategoryPagesUseCase
    val salesBannersUseCase: CategoryCountUseCase = salesBannersUseCase
    val categoryDetailUseCase: CategoryDetailUseCase = categoryDetailUseCase
    val messageBoxUseCase: CategoryTitleUseCase = messageBoxUseCase
    val categoryFilterUseCase: CategoryFilterUseCase = categoryFilterUseCase
    val productUseCase: ProductDetailUseCase = productUseCase
    val impressionUseCase: CategoryTreeUseCase = impressionUseCase
    val promotionProductsUseCase: ProductFlowUseCase = promotionProductsUseCase
    val cartUseCase: CartManagementCoroutinesUseCase = cartUseCase
    val categorySortUseCase: CategorySortUseCase = categorySortUseCase
    val categoryViewUseCase: SetCategoryViewUseCase = categoryViewUseCase
    val categoryComponentsUseCase: CategoryPageUseCase = categoryComponentsUseCase
    val productSearchUseCase: ProductSearchUseCase = productSearchUseCase
    val categoryOrderUseCase: CategoryOrderUseCase = categoryOrderUseCase
    val shoppableUseCase: CategoryNameUseCase = shoppableUseCase
    val monetizationTracker: MonetizationTracker = monetizationTracker

    // Main UI state flow, built from the navigation arguments
    val uiStateFlow: MutableStateFlow<CategoryUiState>

    /**
     * This block must stay above the flow properties below, because Kotlin runs initializers in
     * declaration order and those properties read uiStateFlow.
     */
    init {
        // Non-positive ids from the navigation arguments mean "no category"
        val parentCategoryId = savedStateHandle.get<Long>("categoryId")?.takeIf { it > 0 }
        val parentCategoryTabId = savedStateHandle.get<Long>("priorityCategoryId")?.takeIf { it > 0 }
        val type = savedStateHandle.get<String>("type") ?: "normal"
        val rootCatId = savedStateHandle.get<Long>("parentId")
        val realRootCatId = savedStateHandle.get<Long>("rootCategoryId")
        val sellerId = savedStateHandle.get<Long>("parentSellerId")
        // Both values come from the same "sort" argument, so a missing key leaves selectedSort and
        // defaultSort as empty Optionals.
        val sort = savedStateHandle.get<String?>("sort")?.let { Sort.fromName(it) }.toOptional()
        val defaultSort = savedStateHandle.get<String?>("sort")?.let { Sort.fromName(it) }.toOptional()
        // This runs inside the base constructor, but the runtime type is already the subclass, so
        // the check reflects the concrete view model.
        val isTabLayout = this is CategoryTabViewModel

        // The loading resources start as Processing, and selectedContextCatId uses -1 to mean none
        // chosen yet. The favorite types turn off the filter in the empty state.
        uiStateFlow = MutableStateFlow(
            CategoryUiState(
                categoryId = parentCategoryId,
                priorityCategoryId = parentCategoryTabId,
                type = type,
                parentId = rootCatId,
                rootCategoryId = realRootCatId,
                parentSellerId = sellerId,
                categoryMessageShown = false,
                selectedContextCatId = -1,
                abTestPricingVariant = PricingVariant.CONTROL,
                impressionIds = listOf(),
                favoriteSales = Optional(),
                currentCategory = Resource.Processing(),
                subCategories = Resource.Processing(),
                contextCategories = Resource.Processing(),
                content = Resource.Processing(),
                filterSettings = FilterSettings(),
                sortSettings = Resource.Success(SortSettings(0)),
                selectedSort = sort,
                categoryMessage = CartSyncErrorMessageWrapper(Optional()),
                isTabClass = isTabLayout,
                shoppableCategory = Resource.Processing(),
                defaultSort = defaultSort,
                showFilterInEmptyState = type !in listOf(
                    "favorite",
                    "favorite-sales"
                ),
                impressionsLoading = false
            )
        )
    }

    // Common flows derived from main UI state (shared with child classes)
    val categoryDetailFlow = uiStateFlow.map { it.currentCategory }.distinctUntilChanged()
    /**
     * This tracks subCategories, not impressionIds.
     */
    val impressionIdsFlow = uiStateFlow.map { it.subCategories }.distinctUntilChanged()
    val filterSettingsFlow = uiStateFlow.map { it.filterSettings }.distinctUntilChanged()
    val sortFlow = uiStateFlow.map { it.selectedSort }.distinctUntilChanged()
    val fallbackSortFlow = uiStateFlow.map { it.defaultSort }.distinctUntilChanged()
    val headerFlow = uiStateFlow.map { it.sortSettings }.distinctUntilChanged()
    val experimentFlow = uiStateFlow.map { it.abTestPricingVariant }.distinctUntilChanged()
    val shoppableFlow = uiStateFlow.map { it.shoppableCategory }.distinctUntilChanged()

    // LiveData observables
    val experimentLiveData = experimentFlow.asLiveData(viewModelScope.coroutineContext)
    val categoryDetailLiveData = categoryDetailFlow.asLiveData(viewModelScope.coroutineContext)

    /**
     * Loads impressions and starts observing the category data.
     */
    init {
        // fetchImpressions suspends, so none of the collectors below are registered until it
        // returns.
        viewModelScope.launch {
            fetchImpressions()

            // This runs in its own coroutine so the pricing lookup doesn't delay the collector
            // setup that follows.
            viewModelScope.launch {
                uiStateFlow.update { it.copy(abTestPricingVariant = monetizationTracker.pricingVariant()) }
            }

            val componentsState = uiStateFlow.value
            categoryComponentsUseCase(componentsState.type, componentsState.categoryId, componentsState.parentId)
                .distinctUntilChanged()
                .onEach { subCategories -> uiStateFlow.update { it.copy(subCategories = subCategories) } }
                .onEach { subCategories ->
                    if (subCategories is Resource.Success) {
                        // Only Success replaces contextCategories, so a later Processing or Error
                        // keeps the last good list.
                        uiStateFlow.update { it.copy(contextCategories = subCategories) }
                    }
                }
                .launchIn(viewModelScope)

            val filterState = uiStateFlow.value
            // Both sources are StateFlow-backed, so this emits right away. mapLatest then cancels
            // an unfinished filter call whenever the detail or the filters change.
            combine(categoryDetailFlow, filterSettingsFlow) { detail, filterSettings -> detail to filterSettings }
                .mapLatest { (detail, filterSettings) ->
                    if (detail is Resource.Success) {
                        // This uses the type captured in filterState above, not the current state.
                        categoryFilterUseCase(filterState.type, filterSettings)
                    }
                }
                .launchIn(viewModelScope)

            // Subclasses run here after the components and filter collectors are launched. The
            // detail, shoppable and cart collectors are not yet registered at this point.
            onDataLoaded()

            val detailState = uiStateFlow.value
            categoryDetailFlow
                .mapLatest { detail ->
                    if (detailState.selectedContextCatId == -1L) {
                        detail.data?.id?.let { id -> uiStateFlow.update { it.copy(selectedContextCatId = id) } }
                    }
                }
                .launchIn(viewModelScope)

            val tabState = uiStateFlow.value
            // Tab view models skip this, so their contextCategories come only from the components
            // flow above.
            if (!tabState.isTabClass) {
                categoryDetailFlow
                    .mapNotNull { it.data }
                    .mapLatest { detail ->
                        detail.components
                            .filterIsInstance<CategoryComponent.Category>()
                            .takeIf { detail.id == tabState.categoryId }
                    }
                    .filterNotNull()
                    .catch { }
                    .onEach { categories ->
                        uiStateFlow.update { it.copy(contextCategories = Resource.Success(categories)) }
                    }
                    .launchIn(viewModelScope)
            }

            // A missing category id is sent as 0.
            shoppableUseCase(uiStateFlow.value.categoryId ?: 0L)
                .onEach { shoppable ->
                    uiStateFlow.update { it.copy(shoppableCategory = shoppable.resultToResource()) }
                }
                .launchIn(viewModelScope)

            // Every cart change reloads through the subclass, on top of the initial refresh below.
            cartUseCase.cartChanges()
                .onEach { refreshData() }
                .launchIn(viewModelScope)

            refreshData()
        }
    }

    /**
     * Gets category banners for the given category ID.
     */
    fun getCategoryBanners(categoryId: Long) = porteCategoryPagesUseCase(categoryId)
        .catch { }
        .asLiveData(viewModelScope.coroutineContext)

    /**
     * Observes category feed for the given category.
     */
    fun observeCategoryFeed(categoryId: Long?, categoryType: String) =
        combine(filterSettingsFlow, sortFlow) { filterSettings, sort -> filterSettings to sort }
            .mapLatest { (filterSettings, sort) ->
                porteCategoryListUseCase(categoryId, categoryType, filterSettings, sort)
            }
            .filterNotNull()
            .onEach { feed -> uiStateFlow.update { it.copy(content = feed) } }
            .distinctUntilChanged()
            .asLiveData()

    /**
     * Observes detail state flow for the given category.
     */
    fun observeDetailState(category: CategoryDetail) = combine(
        categoryDetailFlow,
        fallbackSortFlow,
        combine(filterSettingsFlow, sortFlow) { filterSettings, sort -> filterSettings to sort }
            .mapLatest { (filterSettings, sort) ->
                porteCategoryListUseCase(category.id, category.type, filterSettings, sort)
            }
    ) { detail, defaultSort, content ->
        Triple(detail.data ?: category, defaultSort, content)
    }

    /**
     * Gets the message box LiveData.
     */
    fun getMessageBoxLiveData() = messageBoxUseCase()
        .catch { }
        .asLiveData(viewModelScope.coroutineContext)

    /**
     * Observes all state changes in the view model.
     */
    fun observeStates() = combine(
        categoryDetailFlow,
        impressionIdsFlow,
        filterSettingsFlow,
        sortFlow,
        fallbackSortFlow,
        shoppableFlow
    ) { _ -> uiStateFlow.value }

    /**
     * Implemented by subclasses; invoked while the initial flows are being set up.
     */
    protected abstract fun onDataLoaded()

    /**
     * Gets promotion products for a specific promotion type.
     */
    fun getPromotionProducts(categoryId: Long, promotionType: PromotionType): LiveData<Resource<ProductListData>> =
        promotionProductsUseCase(categoryId, promotionType, uiStateFlow.value.type)
            .distinctUntilChanged()
            .asLiveData()

    /**
     * Gets sales banners.
     */
    fun getSalesBanners() = salesBannersUseCase()
        .catch { }
        .asLiveData(viewModelScope.coroutineContext)

    /**
     * Opens a URL.
     */
    fun openUrl(url: String) {
        viewModelScope.launch {
        }
    }

    /**
     * Updates filter settings in the UI state.
     */
    fun updateFilterSettings(filterSettings: FilterSettings) {
        // Changing filters re-runs the feed queries and the filter use case through
        // filterSettingsFlow.
        uiStateFlow.update { it.copy(filterSettings = filterSettings) }
    }

    /**
     * Implemented by subclasses; invoked at the end of initialization.
     */
    protected abstract fun refreshData()

    /**
     * Adds a product to the cart and tracks the monetization event.
     */
    fun addProductToCart(productAddData: ProductAddData) {
        // The state is captured before launching, so the cart source and event use the values from
        // the moment of the tap.
        val currentState = uiStateFlow.value
        viewModelScope.launch {
            cartUseCase.addItem(
                productAddData.productId,
                productAddData.priceId,
                productAddData.count,
                createCartSource(
                    currentState.categoryId,
                    currentState.type,
                    productAddData.priceId,
                    productAddData.cartSourcePosition,
                    productAddData.cartSourceSection
                ),
                currentState.type.toCategoryType()
            )

            val monetizationInfo = productAddData.monetizationInfo

            TrackingEventLogger.track(
                MonetizationEvent(
                    MonetizationEvent.Type.ADD_TO_CART,
                    MonetizationEvent.Context(
                        MonetizationEvent.Context.ContextType.CATEGORY,
                        currentState.categoryId?.toString()
                    ),
                    MonetizationEvent.Component(
                        monetizationInfo?.monetizationComponentType ?: MonetizationEvent.Component.ComponentType.CATEGORY_TAB,
                        if (monetizationInfo?.monetizationComponentType == MonetizationEvent.Component.ComponentType.TEASER) {
                            // Teaser components are identified by teaser id, all others by
                            // category id. A null id becomes an empty string.
                            monetizationInfo?.teaserId?.toString().orEmpty()
                        } else {
                            currentState.categoryId?.toString().orEmpty()
                        }
                    ),
                    MonetizationEvent.Item(
                        MonetizationEvent.Item.ItemType.PRODUCT,
                        productAddData.productId.toString(),
                        monetizationInfo?.pageNumber,
                        monetizationInfo?.listNumber
                    ),
                    monetizationInfo?.monetizationId
                ),
                false
            )
        }
    }

    /**
     * Fetches impression IDs for the current category.
     */
    private suspend fun fetchImpressions() {
        val currentState = uiStateFlow.value
        // Without a category id nothing is fetched, and impressionsLoading stays false.
        val categoryId = currentState.categoryId ?: return

        // Update loading state
        uiStateFlow.update {
            // Only non-tab view models show the impressions loading state.
            it.copy(impressionsLoading = !currentState.isTabClass)
        }

        val impressionId = impressionUseCase.fetchImpressionIds(categoryId, currentState.type)

        // If the result carries no data, impressionsLoading keeps the value set above.
        impressionId.resultToResource().data?.let { impressions ->
            uiStateFlow.update {
                it.copy(
                    impressionIds = impressions,
                    impressionsLoading = false
                )
            }
        }
    }

    /**
     * Marks category components to indicate if they are selected or not.
     */
    fun markCategoryComponents(basicCat: CategoryBasic, isSelected: Boolean) {
        uiStateFlow.update {
            // Each Resource variant is rebuilt as the same variant. Error keeps its source,
            // message and type.
            it.copy(currentCategory = when (val cat = it.currentCategory) {
                is Resource.Success -> Resource.Success(updateCategoryDetail(cat.data, basicCat, isSelected))
                is Resource.Processing -> Resource.Processing(updateCategoryDetail(cat.data, basicCat, isSelected))
                is Resource.Error -> Resource.Error(cat.source, cat.message, updateCategoryDetail(cat.data, basicCat, isSelected), cat.type)
            })
        }
    }

    private fun updateCategoryDetail(
        cat: CategoryDetail?,
        baseCat: CategoryBasic,
        isSelected: Boolean
    ): CategoryDetail? {
        // A resource without data stays without data.
        cat ?: return null

        return cat.copy(
            structure = cat.structure.copy(
                components = cat.components.map {
                    when (it) {
                        is CategoryComponent.Category -> if (it.id == baseCat.id && it.type == baseCat.type) {
                            it.copy(isSelected = isSelected)
                        } else {
                            it
                        }

                        else -> it
                    }
                }
            )
        )
    }
}

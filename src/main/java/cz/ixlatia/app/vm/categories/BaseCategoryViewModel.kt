/*
 * Keeps one MutableStateFlow of CategoryUiState, seeded from the navigation arguments in
 * SavedStateHandle, as the single source of screen state. Per-field flows are derived from it with
 * distinctUntilChanged, so each collector reacts only when its own field changes. The second init
 * coroutine first fetches impression ids. It then launches collectors that write back into that
 * state: components, sub-categories per detail/filter pair, the selected context id, context
 * categories on non-tab screens, shoppable data, reloads on cart changes and the seller message.
 * Subclasses supply fetchContextCategories and loadContent, both called from that coroutine, with
 * loadContent last.
 */
package cz.ixlatia.app.vm.categories

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import product.data.ProductAddData
import app.category.CategoryBasic
import app.category.SortSettings
import app.category.state.CategoryUiState
import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.toOptional
import cz.ixlatia.domain.model.FilterSettings
import cz.ixlatia.domain.model.Sort
import cz.ixlatia.domain.model.category.CategoryComponent
import cz.ixlatia.domain.model.category.CategoryDetail
import cz.ixlatia.domain.model.product.PromotionType
import cz.ixlatia.domain.model.tracking.MonetizationEvent
import cz.ixlatia.tracking.TrackingEventLogger
import cz.ixlatia.framework.base.BaseViewModel
import cz.ixlatia.framework.resultToResource
import cz.ixlatia.framework.usecases.cart.CartManagementCoroutinesUseCase
import cz.ixlatia.framework.usecases.category.CategoryCountUseCase
import cz.ixlatia.framework.usecases.category.CategoryDetailUseCase
import cz.ixlatia.framework.usecases.category.CategoryFilterUseCase
import cz.ixlatia.framework.usecases.category.CategoryListUseCase
import cz.ixlatia.framework.usecases.category.CategoryNameUseCase
import cz.ixlatia.framework.usecases.category.CatComponentsUseCase
import cz.ixlatia.framework.usecases.category.CategoryPageUseCase
import cz.ixlatia.framework.usecases.category.CategoryProductsUseCase
import cz.ixlatia.framework.usecases.category.CategoryTitleUseCase
import cz.ixlatia.framework.usecases.category.CategoryTreeUseCase
import cz.ixlatia.framework.usecases.category.FilteredSortedCategoryProductsUseCase
import cz.ixlatia.framework.usecases.category.GetCategoryComponentDataUseCase
import cz.ixlatia.framework.usecases.category.invoke
import cz.ixlatia.framework.usecases.product.AbTestPricingUseCase
import cz.ixlatia.framework.usecases.product.ProductDetailUseCase
import cz.ixlatia.framework.usecases.product.ProductFlowUseCase
import cz.ixlatia.domain.model.category.CategoryProductIdsWrapper
import cz.ixlatia.domain.model.category.ComponentLayout
import app.category.CategoryListItem
import app.category.SubCategoryVo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.reactive.asFlow
import tracking.PixelTracker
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
    categoryProductsCoroutineUseCase: CategoryProductsUseCase,
    categoryListCoroutinesUseCase: CategoryListUseCase,
    cartProductCountCoroutinesUseCase: CategoryCountUseCase,
    cartUnavailableUseCase: CategoryFilterUseCase,
    categoryDetailCoroutinesUseCase: CategoryDetailUseCase,
    categoryTreeCoroutinesUseCase: CategoryTreeUseCase,
    abTestPricingUseCase: AbTestPricingUseCase,
    categoryTitleCoroutinesUseCase: CategoryTitleUseCase,
    productFlowUseCase: ProductFlowUseCase,
    cartUseCase: CartManagementCoroutinesUseCase,
    getCategoryComponentDataUseCase: GetCategoryComponentDataUseCase,
    filteredSortedCategoryProductsUseCase: FilteredSortedCategoryProductsUseCase,
    categoryPageUseCase: CategoryPageUseCase,
    productDetailCoroutinesUseCase: ProductDetailUseCase,
    catComponentsCoroutinesUseCase: CatComponentsUseCase,
    categoryNameCoroutinesUseCase: CategoryNameUseCase,
    pixelTracker: PixelTracker
) : BaseViewModel() {

    /**
     * Each property holds the constructor parameter at the same position, with the same type, even
     * where the names differ; follow the declared type when tracing a call. They are public, and
     * the helpers below are given the whole view model rather than single use cases.
     */
    val porteCategoryListUseCase: CategoryProductsUseCase = categoryProductsCoroutineUseCase
    val porteCategoryPagesUseCase: CategoryListUseCase = categoryListCoroutinesUseCase
    val salesBannersUseCase: CategoryCountUseCase = cartProductCountCoroutinesUseCase
    val categoryDetailUseCase: CategoryFilterUseCase = cartUnavailableUseCase
    val messageBoxUseCase: CategoryDetailUseCase = categoryDetailCoroutinesUseCase
    val categoryFilterUseCase: CategoryTreeUseCase = categoryTreeCoroutinesUseCase
    val productUseCase: AbTestPricingUseCase = abTestPricingUseCase
    val impressionUseCase: CategoryTitleUseCase = categoryTitleCoroutinesUseCase
    val promotionProductsUseCase: ProductFlowUseCase = productFlowUseCase
    val cartUseCase: CartManagementCoroutinesUseCase = cartUseCase
    val categorySortUseCase: GetCategoryComponentDataUseCase = getCategoryComponentDataUseCase
    val categoryViewUseCase: FilteredSortedCategoryProductsUseCase = filteredSortedCategoryProductsUseCase
    val categoryComponentsUseCase: CategoryPageUseCase = categoryPageUseCase
    val productSearchUseCase: ProductDetailUseCase = productDetailCoroutinesUseCase
    val categoryOrderUseCase: CatComponentsUseCase = catComponentsCoroutinesUseCase
    val shoppableUseCase: CategoryNameUseCase = categoryNameCoroutinesUseCase
    val monetizationTracker: PixelTracker = pixelTracker

    // Main UI state flow, built from the navigation arguments
    val uiStateFlow: MutableStateFlow<CategoryUiState>

    /**
     * Kotlin runs initializers in textual order, so uiStateFlow must be assigned here before the
     * derived flows below read it; moving those flow properties above this block would touch an
     * unassigned property.
     */
    init {
        // Non-positive ids from the navigation arguments mean "no category"
        val parentCategoryId = savedStateHandle.get<Long>("categoryId")?.takeIf { it > 0 }
        // Same rule as categoryId: a value of 0 or less becomes null, so the tab id is either
        // positive or absent.
        val parentCategoryTabId = savedStateHandle.get<Long>("priorityCategoryId")?.takeIf { it > 0 }
        // A missing type falls back to "normal"; type later decides showFilterInEmptyState, the
        // cart source and the category type sent to the cart.
        val type = savedStateHandle.get<String>("type") ?: "normal"
        // Unlike the two ids above, these three are taken as stored: they are null only when
        // absent, and non-positive values pass through.
        val rootCatId = savedStateHandle.get<Long>("parentId")
        val realRootCatId = savedStateHandle.get<Long>("rootCategoryId")
        val sellerId = savedStateHandle.get<Long>("parentSellerId")
        // The sort name goes through Sort.fromName, and a missing argument gives an empty
        // Optional.
        val sort = savedStateHandle.get<String?>("sort")?.let { Sort.fromName(it) }.toOptional()
        // This reads the same "sort" key, so at start defaultSort equals selectedSort; the two
        // only differ after one of them is updated.
        val defaultSort = savedStateHandle.get<String?>("sort")?.let { Sort.fromName(it) }.toOptional()
        // During the base init, `this` is already the subclass instance, so this check sees the
        // real runtime class and stays fixed for the view model's life.
        val isTabLayout = this is CategoryTabViewModel

        // Every loadable part starts as Processing, and selectedContextCatId starts at -1, a
        // sentinel checked by the collector below. showFilterInEmptyState is false only for the
        // types "favorite" and "favorite-sales".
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
                sortSettings = Resource.Success(SortSettings()),
                selectedSort = sort,
                categoryMessage = ConsumableEvent(Optional()),
                isTabClass = isTabLayout,
                shoppableCategory = Resource.Processing(),
                defaultSort = defaultSort,
                showFilterInEmptyState = type !in listOf(
                    "favorite",
                    "favorite-sales"
                ),
                isLoading = false
            )
        )
    }

    // Common flows derived from main UI state (shared with child classes)
    val categoryDetailFlow = uiStateFlow.map { it.currentCategory }.distinctUntilChanged()
    /**
     * Emits the subCategories resource, not impressionIds; observeStates combines it with the
     * other field flows.
     */
    val impressionIdsFlow = uiStateFlow.map { it.subCategories }.distinctUntilChanged()
    /**
     * distinctUntilChanged compares with equals, so passing an equal FilterSettings to
     * updateFilterSettings does not refetch sub-categories or reload the feed.
     */
    val filterSettingsFlow = uiStateFlow.map { it.filterSettings }.distinctUntilChanged()
    val sortFlow = uiStateFlow.map { it.selectedSort }.distinctUntilChanged()
    val fallbackSortFlow = uiStateFlow.map { it.defaultSort }.distinctUntilChanged()
    val headerFlow = uiStateFlow.map { it.sortSettings }.distinctUntilChanged()
    val experimentFlow = uiStateFlow.map { it.abTestPricingVariant }.distinctUntilChanged()
    val shoppableFlow = uiStateFlow.map { it.shoppableCategory }.distinctUntilChanged()

    // LiveData observables
    val experimentLiveData = experimentFlow.asLiveData(viewModelScope.coroutineContext)
    /**
     * asLiveData collects the flow only while the LiveData has active observers, in a context
     * derived from the view model's scope.
     */
    val categoryDetailLiveData = categoryDetailFlow.asLiveData(viewModelScope.coroutineContext)

    /**
     * Loads impressions and starts observing the category data.
     */
    init {
        // The steps in this coroutine run in order, and fetchImpressions suspends, so no collector
        // below starts until the impression request has returned.
        viewModelScope.launch {
            fetchImpressions()

            viewModelScope.launch {
                // A child launch lets the pricing variant load concurrently instead of holding up
                // the collectors that follow.
                FetchPricingVariantCoroutine(this@BaseCategoryViewModel)()
            }

            // Type, categoryId and parentId are read once here, so later state changes do not
            // re-query the components.
            val componentsState = uiStateFlow.value
            categoryComponentsUseCase(componentsState.type, componentsState.categoryId, componentsState.parentId)
                .distinctUntilChanged()
                .onEach(CategoryDetailStateUpdater(this@BaseCategoryViewModel)::update)
                .launchIn(viewModelScope)

            // This snapshot is taken once and handed to every FetchSubCategoriesFlatMapper created
            // below, so the mappers see the initial state rather than the current one.
            val filterState = uiStateFlow.value
            // Re-runs on any change to the detail or the filters; flatMapLatest cancels the
            // running sub-category work when a newer pair arrives. launchIn ignores emitted
            // values, so the mapper's effects come only from what it does inside the flow block.
            combine(categoryDetailFlow, filterSettingsFlow) { detail, filterSettings -> detail to filterSettings }
                .flatMapLatest { detailWithFilters ->
                    flow { with(FetchSubCategoriesFlatMapper(this@BaseCategoryViewModel, filterState)) { flatMap(detailWithFilters) } }
                }
                .launchIn(viewModelScope)

            // launchIn does not wait for collection, so this subclass hook runs after the
            // collectors above are started but possibly before they have received anything.
            fetchContextCategories()

            // mapLatest is used only for its side effect, which sets the selected context category
            // from the first loaded detail.
            categoryDetailFlow
                .mapLatest { detail ->
                    val detailState = uiStateFlow.value
                    // Only the sentinel is replaced: from -1, a detail with id 42 sets 42, and a
                    // later detail with id 43 leaves 42 in place.
                    if (detailState.selectedContextCatId == -1L) {
                        detail.data?.id?.let { id -> uiStateFlow.update { it.copy(selectedContextCatId = id) } }
                    }
                }
                .launchIn(viewModelScope)

            // This snapshot fixes both isTabClass and the categoryId that the filter below
            // compares against.
            val tabState = uiStateFlow.value
            if (!tabState.isTabClass) {
                // Details without data are skipped. takeIf gives null for a detail whose id is not
                // this screen's categoryId, and filterNotNull drops it. Errors are swallowed by
                // catch, which ends this collector.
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
                        // The components name the sub-categories by id; their names come with the
                        // loaded sub-categories.
                        val contextCategories = uiStateFlow.value.subCategories.data.orEmpty()
                            .filter { basic -> categories.any { it.id == basic.id && it.type == basic.type } }
                        // Matching uses both id and type. Example: components Category(5,"a") and
                        // sub-categories 5/"a", 5/"b", 7/"a" keep only 5/"a". Sub-categories are
                        // read at emission time, so if none are loaded yet the result is an empty
                        // list.
                        uiStateFlow.update { it.copy(contextCategories = Resource.Success(SubCategoryVo(contextCategories, ComponentLayout.CONTEXT))) }
                    }
                    .launchIn(viewModelScope)
            }

            // A missing categoryId is sent as 0L. Because of the safe calls, nothing is collected
            // when the repository returns null.
            shoppableUseCase.repository.getShoppable(uiStateFlow.value.categoryId ?: 0L)
                ?.filterNotNull()
                ?.onEach { shoppable ->
                    uiStateFlow.update { it.copy(shoppableCategory = shoppable.resultToResource()) }
                }
                ?.launchIn(viewModelScope)

            // Every cart change triggers the subclass's content reload.
            cartUseCase.cartChanges()
                .onEach { loadContent() }
                .launchIn(viewModelScope)

            // The seller's entry message: looked up for each loaded detail and handed to the screen
            // as the category message (an empty one when there is none or the lookup fails).
            categoryDetailFlow
                .flatMapLatest { detail -> flow { sellerCategoryMessageFlatMapper(uiStateFlow.value, this, detail) } }
                .map { ConsumableEvent(it) }
                .catch { emitEmptyCategoryMessage(it) }
                .onEach { updateCategoryMessage(it) }
                .launchIn(viewModelScope)

            // Runs last, after all collectors have been launched, so their updates are in place
            // when content loading starts.
            loadContent()
        }
    }

    /**
     * Gets category banners for the given category ID.
     */
    fun getCategoryBanners(categoryId: Long) = porteCategoryPagesUseCase.repository.getCategoryBanners(categoryId)
        ?.filterNotNull()
        ?.catch { }
        ?.asLiveData(viewModelScope.coroutineContext)

    /**
     * Observes category feed for the given category.
     */
    fun observeCategoryFeed(categoryId: Long?, categoryType: String) =
        combine(filterSettingsFlow, sortFlow) { filterSettings, sort -> filterSettings to sort }
            .flatMapLatest { (filterSettings, sort) ->
                categoryViewUseCase(CategorySelectDataCoroutine(categoryType, categoryId, null)(filterSettings, sort))
            }
            .filterNotNull()
            .map { feed ->
                val state = uiStateFlow.value
                // Category, detail resource and default sort are read from the state when each
                // feed value arrives, not when the feed was requested. The onEach below writes
                // into content before distinctUntilChanged, so repeated values still update the
                // state.
                feed.toContent(state.currentCategory.data, state.currentCategory, state.defaultSort)
            }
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
            .flatMapLatest { (filterSettings, sort) ->
                categoryViewUseCase(CategorySelectDataCoroutine(category.type, category.id, null)(filterSettings, sort))
            }
    ) { detail, defaultSort, content ->
        content.toContent(detail.data ?: category, detail, defaultSort)
    }

    /**
     * The category's product ids as list rows, in the product ids' load state.
     */
    private fun Resource<CategoryProductIdsWrapper>.toContent(
        category: CategoryDetail?,
        currentCategory: Resource<CategoryDetail>,
        defaultSort: Optional<Sort>,
    ): Resource<List<CategoryListItem>> {
        // Items are null only when no category is known; otherwise they are built from the ids'
        // data even while loading or failed, so partial data still yields rows.
        val items = category?.let { buildCategoryItems(it, currentCategory, defaultSort, data) }
        // The load state is kept: Success stays Success, Processing stays Processing, and Error
        // keeps its source, message and type while carrying the new items.
        return when (this) {
            is Resource.Success -> Resource.Success(items)
            is Resource.Processing -> Resource.Processing(items)
            is Resource.Error -> Resource.Error(source, message, items, type)
        }
    }

    /**
     * Gets the message box LiveData.
     */
    fun getMessageBoxLiveData() = messageBoxUseCase.repository.messageBox
        ?.filterNotNull()
        ?.catch { }
        ?.asLiveData(viewModelScope.coroutineContext)

    /**
     * Observes all state changes in the view model.
     */
    fun observeStates(): Flow<Resource<List<CategoryListItem>>> = CombinedCategoryFlow(
        arrayOf(
            categoryDetailFlow,
            impressionIdsFlow,
            filterSettingsFlow,
            sortFlow,
            fallbackSortFlow,
            shoppableFlow
        ),
        this
    )

    /**
     * Implemented by subclasses; invoked while the initial flows are being set up.
     */
    protected abstract fun fetchContextCategories()

    /**
     * Gets promotion products for a specific promotion type.
     */
    fun getPromotionProducts(categoryId: Long, promotionType: PromotionType): LiveData<*> =
        promotionProductsUseCase.getProductFlow(categoryId, promotionType, uiStateFlow.value.type)
            .distinctUntilChanged()
            .asLiveData()

    /**
     * Gets sales banners.
     */
    fun getSalesBanners() = salesBannersUseCase.repository.salesBanners
        ?.filterNotNull()
        ?.catch { }
        ?.asLiveData(viewModelScope.coroutineContext)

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
        // When the new settings differ by equals, filterSettingsFlow emits and both the
        // sub-category fetch and any observed feed reload.
        uiStateFlow.update { it.copy(filterSettings = filterSettings) }
    }

    /**
     * Implemented by subclasses; invoked at the end of initialization.
     */
    protected abstract fun loadContent()

    /**
     * Adds a product to the cart and tracks the monetization event.
     */
    fun addProductToCart(productAddData: ProductAddData) {
        // The state is captured before launching, so the cart source and the tracking event use
        // the category and type present at the moment of the call.
        val currentState = uiStateFlow.value
        viewModelScope.launch {
            // Tracking follows in the same coroutine, so it happens only after addItem returns; if
            // addItem throws, no event is logged.
            cartUseCase.addItem(
                productAddData.productId,
                productAddData.priceId,
                productAddData.count,
                toCartSource(
                    currentState.categoryId,
                    currentState.type,
                    productAddData.priceId,
                    productAddData.storyId,
                    productAddData.teaserId
                ),
                currentState.type.toCategoryType()
            )

            val monetizationInfo = productAddData.monetizationInfo

            // Without monetization info the component type is CATEGORY_TAB. The component id is
            // the teaser id for TEASER and the category id otherwise, and becomes an empty string
            // when that id is null.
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
                            monetizationInfo?.teaserId?.toString().orEmpty()
                        } else {
                            currentState.categoryId?.toString().orEmpty()
                        }
                    ),
                    MonetizationEvent.Item(
                        MonetizationEvent.Item.ItemType.PRODUCT,
                        productAddData.productId.toString(),
                        monetizationInfo?.position,
                        monetizationInfo?.storyId
                    ),
                    monetizationInfo?.impressionID
                ),
                false
            )
        }
    }

    /**
     * Fetches impression IDs for the current category.
     */
    private suspend fun fetchImpressions() {
        // A state snapshot is used for the id, type and tab flag throughout the fetch.
        val currentState = uiStateFlow.value
        // Without a category id nothing is fetched, and isLoading stays false.
        val categoryId = currentState.categoryId ?: return

        // Update loading state
        uiStateFlow.update {
            // Only non-tab screens show the loading flag; on tab screens isLoading is set to
            // false.
            it.copy(isLoading = !currentState.isTabClass)
        }

        // The result is turned into a Resource below. Only its data matters here, and the error
        // details are not stored.
        val impressionId = impressionUseCase.repository.fetchImpressionIds(categoryId, currentState.type)

        // If the result carries no data, only isLoading is reset.
        impressionId.resultToResource().data?.let { impressions ->
            uiStateFlow.update {
                // Null ids are dropped from the list, and loading ends in the same update.
                it.copy(
                    impressionIds = impressions.filterNotNull(),
                    isLoading = false
                )
            }
        } ?: uiStateFlow.update { it.copy(isLoading = false) }
    }

    /**
     * Marks category components to indicate if they are selected or not.
     */
    fun markCategoryComponents(basicCat: CategoryBasic, isSelected: Boolean) {
        // Keeps the resource's kind (Success, Processing or Error with its source, message and
        // type) while replacing its data.
        uiStateFlow.update {
            // A changed detail makes categoryDetailFlow emit, which re-runs the collectors keyed
            // on it: sub-categories, the selected context id and the seller message.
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
        // With no loaded detail there is nothing to mark, so the resource keeps its kind with null
        // data.
        cat ?: return null

        // The new components list is built from cat.components and stored inside a copied
        // structure; the other fields are unchanged.
        return cat.copy(
            structure = cat.structure.copy(
                components = cat.components.map {
                    when (it) {
                        is CategoryComponent.Category -> if (it.id == baseCat.id && it.type == baseCat.type) {
                            // A component matches only when both id and type equal those of
                            // baseCat; the isSelected value is stored in hasProducts.
                            it.copy(hasProducts = isSelected)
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

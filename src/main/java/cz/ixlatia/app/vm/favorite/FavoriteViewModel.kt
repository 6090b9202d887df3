/*
 * Backs the favourites screen: it fetches the list of structure components for the selected menu
 * tab, loads each component's data into a map keyed by component, and rebuilds one FavoriteUiState
 * from the structure and that map after each load. fetchFavoriteStructure replaces the structure
 * and starts the menu load; fetchComponentData stores one component's response and either rebuilds
 * the state or, for a sorting component, picks currentSort and calls reloadProductSections.
 * reloadProductSections clears the repository caches, fetches the structure again and re-fetches
 * every stored product section and menu. selectedMenuId and currentSort are read by those fetches,
 * so changing either goes through a reload.
 */
package cz.ixlatia.app.vm.favorite

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import cz.ixlatia.app.ui.favorite.FavoriteListItem
import cz.ixlatia.app.ui.favorite.FavoriteListItem.DelistedProductsItem
import cz.ixlatia.app.ui.favorite.FavoriteListItem.EmptyItem
import cz.ixlatia.app.ui.favorite.FavoriteListItem.LoadingItem
import cz.ixlatia.app.ui.favorite.FavoriteListItem.ProductBeltItem
import cz.ixlatia.app.ui.favorite.FavoriteListItem.ProductItem
import cz.ixlatia.app.ui.favorite.FavoriteListItem.ProductSectionHeaderItem
import cz.ixlatia.app.ui.favorite.FavoriteListItem.ShoppingListsItem
import cz.ixlatia.app.ui.favorite.FavoriteListItem.SortingItem
import cz.ixlatia.app.ui.favorite.FavoriteMenuItem
import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.model.FilterSettings
import cz.ixlatia.domain.model.Sort
import cz.ixlatia.domain.model.component.ComponentData
import cz.ixlatia.domain.model.component.ComponentType
import cz.ixlatia.domain.model.favorite.FavoriteStructureComponent
import cz.ixlatia.domain.model.favorite.FavoriteStructureComponentLayoutType
import cz.ixlatia.domain.repository.ShoppingListsRepository
import cz.ixlatia.framework.uiState.toUiErrorFromResponse
import cz.ixlatia.framework.uiState.toUiErrorResult
import cz.ixlatia.framework.usecases.cart.CartManagementCoroutinesUseCase
import cz.ixlatia.framework.usecases.component.ComponentFetcher
import cz.ixlatia.framework.usecases.component.componentMenu
import cz.ixlatia.framework.usecases.component.componentSorting
import cz.ixlatia.framework.usecases.product.AbTestPricingUseCase
import cz.ixlatia.framework.usecases.product.ComponentRepositoryWithExecutor
import cz.ixlatia.framework.usecases.product.ProductDataAssembler
import cz.ixlatia.framework.usecases.product.ProductDetailUseCase
import cz.ixlatia.framework.usecases.product.ProductFlowUseCase
import cz.ixlatia.app.ui.delistedfavs.DelistedProductsVo
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.product.ProductListData
import cz.ixlatia.domain.model.shoppinglists.ShoppingListPreview
import cz.ixlatia.domain.source.FavoriteRemoteSource
import cz.ixlatia.domain.model.CartSource
import cz.ixlatia.domain.model.product.ProductBasic
import app.analytics.ScreenId
import product.data.ProductAddData
import product.data.ProductRemoveData
import kotlinx.coroutines.flow.Flow
import cz.ixlatia.domain.model.abtest.PricingVariantEnum as PricingVariant

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map as mapFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Loads the favorite structure components and the data of each component,
 * and builds the menu and the list items shown on the favorite screen.
 */
class FavoriteViewModel(
    private val favoriteApi: FavoriteRemoteSource,
    private val componentUseCases: ComponentFetcher,
    private val productListUseCase: ProductFlowUseCase,
    private val productSectionUseCase: ProductDataAssembler,
    internal val abTestPricingUseCase: AbTestPricingUseCase,
    internal val shoppingListsRepository: ShoppingListsRepository,
    internal val cartManagementUseCase: CartManagementCoroutinesUseCase,
    private val productImpressionUseCase: ProductDetailUseCase,
    internal val componentRepoWithExecutor: ComponentRepositoryWithExecutor
) : ViewModel() {

    /**
     * Stays null until a sorting component's data arrives or setSort is called; it is passed to
     * every product section fetch and to SelectedSortMapper when the sorting row is built.
     */
    var currentSort: Sort? = null
        private set
    /**
     * Starts at CONTROL and is exposed to the UI through pricingVariant.
     */
    internal val _abTestPricingVariant = MutableStateFlow(PricingVariant.CONTROL)
    val pricingVariant: LiveData<PricingVariant> =
        _abTestPricingVariant.asLiveData()
    /**
     * Starts in the loading state; favoriteItems is the read-only view the UI collects.
     */
    internal val uiState = MutableStateFlow(FavoriteUiState(isLoading = true))
    val favoriteItems: StateFlow<FavoriteUiState> = uiState
    /**
     * Replaced on each successful structure fetch; menu components are kept here with layout set
     * to null.
     */
    private var structureComponents: List<FavoriteStructureComponent> = emptyList()
    /**
     * A component's entry is written only in fetchComponentData. The key must equal the component
     * held in structureComponents, which is why menu components are fetched as the same
     * layout-free copy.
     */
    private val favoriteComponentData = HashMap<FavoriteStructureComponent, Response<ComponentData>>()
    /**
     * -1 means no menu tab is selected and is sent to getStructureComponents as null.
     */
    var selectedMenuId: Long = -1L
        private set
    /**
     * Holds the latest structure fetch so that a new one cancels it and only the newest result
     * reaches uiState.
     */
    private var fetchJob: Job? = null

    /**
     * The structure fetch starts first with the loading indicator and a scroll to the top.
     */
    init {
        fetchFavoriteStructure(
            showLoading = true,
            showRefreshing = false,
            shouldScrollToTop = true
        )
        // Runs in its own coroutine so the pricing load does not wait on the structure fetch.
        viewModelScope.launch {
            fetchAbTestPricing()
        }
        // Each message from the cart changes stream is copied into cartSyncErrorMessage for as
        // long as the ViewModel lives.
        cartManagementUseCase
            .cartChanges()
            .onEach { message -> uiState.update { it.copy(cartSyncErrorMessage = message) } }
            .launchIn(viewModelScope)
    }

    /**
     * Clears the product section and menu caches in order on the component dispatcher before
     * reloadProductSections fetches them again.
     */
    private suspend fun refreshComponents() {
        withContext(componentUseCases.dispatchers.context) {
            componentUseCases.componentRepository.invalidateComponentProductSectionCache()
        }
        withContext(componentUseCases.dispatchers.context) {
            componentUseCases.componentRepository.invalidateComponentMenuCache()
        }
    }

    /**
     * Builds the whole state from structureComponents and favoriteComponentData; it reads only
     * stored data and never triggers fetches.
     */
    private fun buildUiState(): FavoriteUiState {
        val menuItems = ArrayList<FavoriteMenuItem>()
        structureComponents
            .firstOrNull { it.type == ComponentType.MENU }
            ?.let { component -> favoriteComponentData[component]?.peek() as? ComponentData.Menu }
            ?.items
            ?.mapTo(menuItems) { FavoriteMenuItem(it.id, it.name) }
        // The first tab stands for "no menu selected"
        if (menuItems.isNotEmpty()) {
            // The "no selection" tab is added only when the menu has items, e.g. items (5, "A")
            // and (7, "B") give tabs -1, 5, 7; without menu data there are no tabs at all.
            menuItems.add(0, FavoriteMenuItem(-1L, ""))
        }
        // The current state is copied so that flags such as isLoading and error carry over into
        // the rebuilt state.
        val state = uiState.value
        val items = ArrayList<FavoriteListItem>()
        for (component in structureComponents) {
            when (component.type) {
                ComponentType.SHOPPING_LISTS -> items.add(ShoppingListsItem)

                ComponentType.DELISTED_PRODUCTS -> items.add(DelistedProductsItem)

                // A sorting row is a LoadingItem until its response arrives. An error response or
                // data that is not Sorting adds nothing, and success is mapped with
                // SelectedSortMapper for the current sort.
                ComponentType.SORTING -> {
                    val response = favoriteComponentData[component]
                    val toSortingItem: (ComponentData) -> FavoriteListItem? = { data ->
                        (data as? ComponentData.Sorting)?.let(SelectedSortMapper(currentSort))
                    }
                    when (response) {
                        null -> LoadingItem(component)
                        is Response.Success -> response.data?.let(toSortingItem)
                        is Response.Error -> null
                    }?.let { items.add(it) }
                }

                ComponentType.PRODUCT_SECTION -> {
                    // A product section without a layout type is skipped entirely, with not even a
                    // loading row.
                    val layoutType = component.layout?.type ?: continue
                    // Sections without successfully loaded data are shown as loading
                    (favoriteComponentData[component] as? Response.Success<ComponentData>)?.let { response ->
                        val section = response.data as? ComponentData.ProductSection
                        // An empty product id list is treated like no section: nothing is added,
                        // but the section is not shown as loading either.
                        val productIds = section?.productIds?.takeIf { it.isNotEmpty() }
                        if (section != null && productIds != null) {
                            // Grid sections lose their header while a menu tab is selected; belt
                            // sections keep it, and a section without a name never gets one.
                            if (!(layoutType == FavoriteStructureComponentLayoutType.GRID && selectedMenuId != -1L)) {
                                section.name?.let { name ->
                                    items.add(
                                        ProductSectionHeaderItem(
                                            name,
                                            section.subtype,
                                            section.id,
                                            layoutType == FavoriteStructureComponentLayoutType.BELT
                                        )
                                    )
                                }
                            }
                            when (layoutType) {
                                // Each product id becomes its own row with the impression id
                                // recorded for that product, or null when none matches.
                                FavoriteStructureComponentLayoutType.GRID -> productIds.forEach { productId ->
                                    val impression = section.impressions.firstOrNull { it.productId == productId }
                                    items.add(ProductItem(productId, impression?.impressionId))
                                }

                                // A belt is one row that carries all its product ids and
                                // impressions.
                                FavoriteStructureComponentLayoutType.BELT -> items.add(
                                    ProductBeltItem(section.name, section.subtype, productIds, section.impressions)
                                )
                            }
                        }
                        // The let must return a non-null value so that the elvis below adds a
                        // LoadingItem only when the response is missing or not a Success.
                        true
                    } ?: items.add(LoadingItem(component))
                }

                else -> Unit
            }
        }
        // The empty row depends only on the structure having no product section component, not on
        // sections being empty.
        if (structureComponents.none { it.type == ComponentType.PRODUCT_SECTION }) {
            items.add(EmptyItem)
        }
        // shouldUpdateTabs fires only when the menu tabs differ from those in the current state,
        // so item-only rebuilds leave the tabs alone.
        return state.copy(
            menuItems = menuItems,
            items = items,
            shouldUpdateTabs = if (menuItems != uiState.value.menuItems) ConsumableEvent(Unit) else null
        )
    }

    /**
     * Components without a subtype are never fetched. Any failure, including the failed cast of
     * the Unit result for types other than product section, sorting and menu, is swallowed by
     * runCatching, and nothing is stored.
     */
    fun fetchComponentData(favoriteStructureComponent: FavoriteStructureComponent) {
        val componentType = favoriteStructureComponent.subtype
        componentType ?: return

        viewModelScope.launch {
            runCatching {
                when (favoriteStructureComponent.type) {
                    // Product sections are fetched with the current sort, the layout size and
                    // default filters, so a sort change needs a re-fetch.
                    ComponentType.PRODUCT_SECTION -> componentUseCases.getComponents(
                        componentType,
                        favoriteStructureComponent.id,
                        currentSort,
                        favoriteStructureComponent.layout?.size,
                        FilterSettings(),
                    )

                    // Sorting and menu data are read from the repository on the component
                    // dispatcher.
                    ComponentType.SORTING -> withContext(componentUseCases.dispatchers.context) {
                        componentUseCases.componentRepository.componentSorting(
                            componentType,
                            favoriteStructureComponent.id
                        )
                    }

                    ComponentType.MENU -> withContext(componentUseCases.dispatchers.context) {
                        componentUseCases.componentRepository.componentMenu(
                            componentType,
                            favoriteStructureComponent.id
                        )
                    }

                    else -> Unit
                } as Response<ComponentData>
            }.onSuccess { componentData ->
                favoriteComponentData[favoriteStructureComponent] = componentData
                // If it's a sorting component, do not render the list. Apply sort to components instead.
                when (favoriteStructureComponent.type) {
                    // A sorting component drives the sort instead of adding rows. With no sort
                    // yet, its default is taken and the sections reload. A current sort missing
                    // from availableSorts is also replaced by the default. If the response holds
                    // no Sorting data while a sort is already set, the comparison is null, not
                    // false, and nothing changes.
                    ComponentType.SORTING -> {
                        val sortingComponent = componentData.peek() as? ComponentData.Sorting
                        if (currentSort != null) {
                            if (sortingComponent?.availableSorts?.contains(currentSort) == false) {
                                currentSort = sortingComponent?.defaultSort
                                reloadProductSections()
                            }
                        } else {
                            currentSort = sortingComponent?.defaultSort
                            reloadProductSections()
                        }
                    }

                    else -> {
                        // The state is rebuilt from the whole map, which already holds this
                        // response, only when the response is a success.
                        val response = componentData.map {
                            buildUiState()
                        }
                        val error = (response as? Response.Error)?.let { ConsumableEvent(it.toUiErrorFromResponse()) }
                        // An error response keeps the current items and reports the error.
                        uiState.value = response.peek() ?: uiState.value
                        // The error is set as a one-time event on top of the kept state.
                        error?.let { e -> uiState.update { it.copy(error = e) } }
                    }
                }
            }
        }
    }

    /**
     * showLoading and showRefreshing are shown while the request runs; shouldScrollToTop adds a
     * one-time scroll event to the result.
     */
    fun fetchFavoriteStructure(
        showLoading: Boolean,
        showRefreshing: Boolean,
        shouldScrollToTop: Boolean
    ) {
        // Cancelling the previous job keeps an older, slower response from overwriting a newer
        // structure.
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch {
            uiState.update { it.copy(isRefreshing = showRefreshing, isLoading = showLoading) }

            runCatching {
                favoriteApi
                    .getStructureComponents(selectedMenuId.takeIf { it != -1L })
            }.onSuccess { structureComponentsResponse ->
                if (structureComponentsResponse.peek()?.isEmpty() == true && selectedMenuId != -1L) {
                    setSelectedMenuId(-1L)
                } else {
                    val response = structureComponentsResponse.map {
                        val components = this
                        // The structure is fully replaced, not merged with the previous one.
                        structureComponents = structureComponents.toMutableList().apply {
                            clear()
                            addAll(components.map { component ->
                                component.takeIf { it.type != ComponentType.MENU } ?: component.copy(layout = null)
                            })
                        }
                        // Only the menu's data is fetched here, as the layout-free copy stored in
                        // structureComponents. It arrives later and rebuilds the state again when
                        // it does.
                        components
                            .firstOrNull { it.type == ComponentType.MENU }
                            ?.let { menuComponent ->
                                fetchComponentData(
                                    menuComponent.copy(layout = null)
                                )
                            }
                        buildUiState()
                    }
                    // On success the error is set to null, which clears an error left by an
                    // earlier fetch.
                    val error = (response as? Response.Error)?.let { ConsumableEvent(it.toUiErrorFromResponse()) }
                    uiState.value = (response.peek() ?: uiState.value).copy(
                        isRefreshing = false,
                        shouldScrollListToTop = if (shouldScrollToTop) ConsumableEvent(Unit) else null,
                        isLoading = false,
                        error = error
                    )
                }
            }.onFailure { throwable ->
                if (throwable !is CancellationException) {
                    uiState.update {
                        it.copy(isRefreshing = false, isLoading = false, error = throwable.toUiErrorResult())
                    }
                }
            }
        }
    }

    /**
     * The items are cleared first so the previous tab's rows do not stay visible while the new
     * structure loads.
     */
    fun setSelectedMenuId(id: Long) {
        selectedMenuId = id
        uiState.update { it.copy(items = emptyList()) }
        fetchFavoriteStructure(
            showLoading = true,
            showRefreshing = false,
            shouldScrollToTop = true
        )
    }

    /**
     * The caches are cleared before anything is fetched. The structure fetch runs in its own job,
     * while the stored product sections and menu are fetched again at the same time with the
     * current sort.
     */
    fun reloadProductSections() {
        viewModelScope.launch {
            refreshComponents()
            fetchFavoriteStructure(
                showLoading = false,
                showRefreshing = false,
                shouldScrollToTop = false
            )
            favoriteComponentData
                .filter {
                    it.key.type in listOf(
                        ComponentType.PRODUCT_SECTION,
                        ComponentType.MENU
                    )
                }
                .map { fetchComponentData(it.key) }
        }
    }

    /** The sort chosen in the sort dialog; the product sections are fetched again with it. */
    fun setSort(sort: Sort) {
        currentSort = sort
        reloadProductSections()
    }

    /** The heart of a product row: its favourite state flips, and the sections are fetched again. */
    fun toggleFavorite(productId: Long) {
        // The sections reload once for each value the toggle flow emits.
        productImpressionUseCase.toggleFavorite(productId)
            .onEach { reloadProductSections() }
            .launchIn(viewModelScope)
    }

    fun add(data: ProductAddData) {
        viewModelScope.launch { addProductToCart(data) }
    }

    fun remove(data: ProductRemoveData) {
        viewModelScope.launch {
            // The removal is attributed to the favourites source and screen.
            cartManagementUseCase.removeItem(data.productId, data.priceId, data.count, CartSource.Favorite, ScreenId.Favorites)
        }
    }

    /** The impression id the product was listed under in the current items, if any. */
    fun getImpressionId(productId: Long): String? =
        uiState.value.items?.firstNotNullOfOrNull { item ->
            when (item) {
                is ProductItem -> item.impressionId.takeIf { item.productId == productId }
                is ProductBeltItem -> item.impressionIds.firstOrNull { it.productId == productId }?.impressionId
                else -> null
            }
        }

    /** One product row's data. */
    fun get(productId: Long): Flow<Resource<ProductListData?>> =
        productListUseCase.getProductFlow(productId, categoryType = "favorite")

    /** The first image of a product, for the shopping list previews. */
    fun observeProductBase(productId: Long): LiveData<Response<String>> =
        productSectionUseCase.combineProductData(productId)
            .mapFlow { base -> Response.Success((base as Resource<ProductBasic>).peek { images.firstOrNull() }.orEmpty()) as Response<String> }
            .asLiveData(viewModelScope.coroutineContext)

    /**
     * Each call returns a new LiveData and starts its own load, so callers should keep the
     * returned instance rather than call this again.
     */
    fun shoppingListsPreview(): LiveData<Response<List<ShoppingListPreview>>> =
        MutableLiveData<Response<List<ShoppingListPreview>>>().also { viewModelScope.launch { getShoppingListsPreview(it) } }

    /**
     * As with the previews, each call creates a new LiveData that getDelistedProducts fills from
     * viewModelScope.
     */
    fun delistedProducts(): LiveData<Response<DelistedProductsVo>> =
        MutableLiveData<Response<DelistedProductsVo>>().also { viewModelScope.launch { getDelistedProducts(it) } }
}

package cz.ixlatia.app.vm.product

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import app.analytics.ScreenId
import app.coroutine.context.ContextSource
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.model.CartSource
import cz.ixlatia.domain.model.PriceType
import cz.ixlatia.domain.model.product.ProductDetailData
import cz.ixlatia.domain.model.product.ProductListData
import cz.ixlatia.domain.repository.ShoppingListsRepository
import cz.ixlatia.framework.base.BaseViewModel
import cz.ixlatia.framework.usecases.product.ProductFlowUseCase
import cz.ixlatia.framework.usecases.product.ProductDetailUseCase
import cz.ixlatia.framework.usecases.product.ProductRepositoryProvider
import cz.ixlatia.framework.usecases.product.ProductRepositoryWithExecutor
import cz.ixlatia.framework.usecases.product.ProductScopeHolder
import cz.ixlatia.framework.usecases.product.ProductRepositories
import cz.ixlatia.framework.repositories.abtest.ProductDetailLayoutAbTestRepository
import cz.ixlatia.framework.usecases.product.AbTestPricingUseCase
import cz.ixlatia.framework.usecases.cart.CartManagementCoroutinesUseCase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ProductDetailViewModel(
    val productId: Long,
    source: Long,
    parentProductId: Long,
    productSource: CartSource?,
    val abTestPricingUseCase: AbTestPricingUseCase,
    val cartUseCase: CartManagementCoroutinesUseCase,
    val productFlowUseCase: ProductFlowUseCase,
    val shoppingListsRepository: ShoppingListsRepository,
    val productDetailUseCase: ProductDetailUseCase,
    val productScopeHolder: ProductScopeHolder,
    val productRepositoryProvider: ProductRepositoryProvider,
    val productRepositoryWithExecutor: ProductRepositoryWithExecutor,
    val contextSource: ContextSource,
    val productRepositories: ProductRepositories,
    val abTestRepository: ProductDetailLayoutAbTestRepository,
    /** The product's recipes (ProductRecipesUseCase). */
    val productFlowSource: cz.ixlatia.framework.usecases.product.ProductFlowSource,
) : BaseViewModel() {

    var wasOpenTracked = false
    var wasScrollTracked = false

    /** Whether the premium banner and the premium price were on screen at the last app bar move. */
    var isPremiumBannerVisible = false
    var isPremiumPriceVisible = false

    /**
     * The sale id the screen was opened with (the graph's default when none); the quantity picker
     * falls back to it while the product has no price.
     */
    val preselectedPriceId: Long = source

    /** The category the product was opened from (0 when none). */
    val categoryId: Long = parentProductId

    /**
     * Without a caller-supplied source, cart adds are attributed to this product's detail screen.
     */
    val sourceId: CartSource = productSource ?: CartSource.ProductDetail(productId)
    val cartSource: CartSource get() = sourceId

    /**
     * Loading stays true until the first product answer is written to the state.
     */
    val mutableState = MutableStateFlow(ProductDetailUiState(isLoading = true))

    val state: StateFlow<ProductDetailUiState> = mutableState

    /**
     * Nulls are filtered out so observers never see the empty product held before the first load.
     */
    val productData: LiveData<app.model.product.ProductDetailVo> = state.map { it.product }
        .filterNotNull()
        .asLiveData(viewModelScope.coroutineContext)

    /** The pricing variant of the A/B test, as the related products' rows read it. */
    val itemSource = state.map { it.abPricingVariant }.asLiveData(viewModelScope.coroutineContext)

    private var productJob: Job? = null

    init {
        fetchProductDetail()
        observeTabs()
        viewModelScope.launch { fetchAbPricingVariantContinuation() }
        viewModelScope.launch { fetchAvailableInfoContinuation() }
        viewModelScope.launch { fetchProductUserData() }
        // Cart sync failures are shown once each.
        cartUseCase.cartChanges()
            .onEach { observeCartSyncErrorMessage(it) }
            .catch { }
            .launchIn(viewModelScope)
    }

    /**
     * The product with its price, cart amount and premium flags, from the same flow the product
     * lists use; each answer is folded into the state.
     */
    fun getProductDetail(productId: Long, type: String): Flow<Resource<ProductListData>> =
        productFlowUseCase.getProductFlow(productId, categoryType = type)

    fun fetchProductDetail() {
        productJob?.cancel()
        productJob = getProductDetail(productId, "normal")
            .filter { it !is Resource.Processing }
            .map { resource ->
                val data = resource.data
                if (resource is Resource.Success && data != null) {
                    Response.Success(data.toProductDetailData())
                } else {
                    Response.Error<ProductDetailData>(
                        source = (resource as? Resource.Error)?.source ?: cz.ixlatia.domain.common.ErrorSource.THROWABLE,
                        message = (resource as? Resource.Error)?.message,
                    )
                }
            }
            .catch { observeProductDataError(it) }
            .onEach { observeProductDataUpdate(it) }
            .launchIn(viewModelScope)
    }

    /** Drops the cached user data (list membership, watchdog) so the next fetch reads it anew. */
    fun invalidateProductDetail() {
        viewModelScope.launch {
            invalidateProductUserData()
            fetchProductUserData()
        }
    }

    override fun onCleared() {
        super.onCleared()
        // viewModelScope cancels itself. This job lives outside it and must be cancelled here, or
        // its work keeps running after the screen is gone.
        productScopeHolder.job.cancel(null)
    }

    fun addCurrentProductToCart(count: Int) {
        // The add runs in viewModelScope, so clearing the view model before it finishes cancels
        // it. The shown product's current price is the one added.
        addProduct(productId, mutableState.value.product?.priceId, count)
    }

    fun addProduct(productId: Long, priceId: Long?, count: Int) {
        viewModelScope.launch { addProductToCartContinuation(productId, priceId, count) }
    }

    fun removeCurrentProductFromCart(count: Int) {
        viewModelScope.launch { RemoveCurrentProductFromCartCoroutine(count) }
    }

    fun removeProduct(productId: Long, priceId: Long?, count: Int) {
        viewModelScope.launch { RemoveProductFromCartCoroutine(productId, priceId, count) }
    }

    fun toggleWatchdog() {
        viewModelScope.launch { ToggleWatchdogCoroutine() }
    }

    /** Opens the list picker; with no shopping list yet, the state asks for a new one. */
    fun addToMultipleShoppingLists() {
        viewModelScope.launch { getShoppingListPreview() }
    }

    /**
     * Each call starts a new collection. The favorite flag is written only when a product is
     * already loaded and the emitted value holds a result.
     */
    fun toggleFavoriteState() {
        productDetailUseCase.toggleFavorite(productId)
            .onEach { value ->
                value.peek()
                    ?.let { favorite ->
                        mutableState.update {
                            it.copy(
                                product = it.product?.copy(
                                    favorite = favorite,
                                ),
                            )
                        }
                    }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Passing null clears the amount remembered before quantity selection.
     */
    fun updateCount(count: Int?) {
        mutableState.update { value ->
            value.copy(
                amountBeforeQuantitySelection = count
            )
        }
    }
}

/**
 * The detail answer from the list data: the same fields, the price id of the current price and the
 * description of the bundle price's first badge.
 */
private fun ProductListData.toProductDetailData() = ProductDetailData(
    product = product,
    currentPrice = currentPrice,
    isAvailable = isAvailable,
    isUserPremium = isUserPremium,
    premiumEnabled = premiumEnabled,
    premiumPromotionEnabled = premiumPromotionEnabled,
    priceId = currentPriceId,
    images = images,
    badges = badges,
    canAddToCart = canAddToCart,
    cartState = cartState,
    bundleDescription = product.prices.price(PriceType.BUNDLE)?.badges?.firstOrNull()?.description,
)

package cz.ixlatia.app.vm.product

import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import app.analytics.ScreenId
import app.coroutine.context.ContextSource
import cz.ixlatia.api.dto.request.abtest.AbTestVariantRequest
import cz.ixlatia.domain.model.CartSource
import cz.ixlatia.domain.repository.ShoppingListsRepository
import cz.ixlatia.framework.base.BaseViewModel
import cz.ixlatia.framework.usecases.product.ProductRepositories
import cz.ixlatia.framework.usecases.product.ProductRepositoryRef
import cz.ixlatia.framework.usecases.product.ProductFlowUseCase
import cz.ixlatia.framework.usecases.product.ProductDetailUseCase
import cz.ixlatia.framework.usecases.product.ProductRepositoryProvider
import cz.ixlatia.framework.usecases.product.ProductRepositoryWithExecutor
import cz.ixlatia.framework.usecases.product.ProductScopeHolder
import cz.ixlatia.framework.usecases.product.ProductRepositoryWithContext
import cz.ixlatia.framework.usecases.product.ProductRepositoryWithScope
import cz.ixlatia.framework.usecases.product.ProductUseCaseBundle
import cz.ixlatia.framework.usecases.product.ProductDetailActionsUseCase
import cz.ixlatia.framework.usecases.product.AbTestPricingUseCase
import cz.ixlatia.framework.usecases.cart.CartManagementCoroutinesUseCase
import cz.ixlatia.framework.repositories.abtest.ProductDetailLayoutAbTestRepository

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.rx2.asFlow

class ProductDetailViewModel(
    val productId: Long,
    shoppingListId: Long?,
    val initialAmount: Long,
    source: CartSource?,
    val productRepositoryRef: ProductRepositories,
    productRepositoryWithScope: ProductRepositoryWithScope,
    productRepositoryWithContext: ProductRepositoryWithContext,
    productRepositories: ProductRepositoryRef,
    val productRepositoryWithExecutor: ProductRepositoryWithExecutor,
    val abTestPricingUseCase: AbTestPricingUseCase,
    val cartUseCase: CartManagementCoroutinesUseCase,
    val productFlowUseCase: ProductFlowUseCase,
    val shoppingListsRepository: ShoppingListsRepository,
    productUseCaseBundle: ProductUseCaseBundle,
    val productDetailUseCase: ProductDetailUseCase,
    val productScopeHolder: ProductScopeHolder,
    val productRepositoryProvider: ProductRepositoryProvider,
    val productDetailActionsUseCase: ProductDetailActionsUseCase,
    abTestRepository: ProductDetailLayoutAbTestRepository,
    val contextSource: ContextSource,
) : BaseViewModel() {

    var wasOpenTracked = false
    var wasScrollTracked = false

    /**
     * A missing list id becomes 0. That value reaches the mapper, the stock pair and every cart
     * add.
     */
    val shoppingListId: Long = shoppingListId ?: 0L
    /**
     * Without a caller-supplied source, cart adds are attributed to this product's detail screen.
     */
    val cartSource: CartSource = source ?: CartSource.ProductDetail(productId)

    /**
     * Loading stays true until the first combined product is written to the state. Errors are
     * swallowed, so a failure before that leaves it loading.
     */
    private val _state = MutableStateFlow(ProductDetailUiState(isLoading = true))

    val state: StateFlow<ProductDetailUiState> = _state

    val contentLiveData = state.map { it.content }.asLiveData(viewModelScope.coroutineContext)

    init {
        // Product combined with its cart amount, premium membership and active bundles
        combine(
            productUseCaseBundle.productSource.observe(productId).map { it.peek() },
            productUseCaseBundle.cartRepository.observeProductAmount(productId).asFlow()
                .map { it.peek() }
                .distinctUntilChanged()
                // Rapid amount changes are merged into one update
                .debounce(50L),
            productUseCaseBundle.userRepository.isUserPremium().asFlow(),
            productUseCaseBundle.premiumRepository.getPremiumConfig().asFlow(),
            productUseCaseBundle.bundlesUseCase.repository.getActiveBundles().asFlow(),
        ) { product, amount, isUserPremium, premiumConfig, activeBundles ->
            productUseCaseBundle.mapper.map(
                product,
                amount,
                isUserPremium,
                premiumConfig,
                activeBundles,
                this.shoppingListId,
            )
        }
            .catch { }
            .flowOn(productUseCaseBundle.contextSource.context)
            .catch { }
            .distinctUntilChanged()
            .onEach { product ->
                _state.update { uiState ->
                    uiState.copy(
                        isLoading = false,
                        result = product,
                    )
                }
            }
            .distinctUntilChanged()
            .launchIn(viewModelScope)

        // Both calls run in their own coroutines, and nothing waits for them before the
        // observation chains start.
        viewModelScope.launch { productFlowUseCase(productId) }
        viewModelScope.launch { productRepositoryRef(productId) }

        // Cart updates go into the state on their own and never change the loading flag.
        cartUseCase.observeCart()
            .onEach { cart ->
                _state.update { uiState -> uiState.copy(cart = cart) }
            }
            .launchIn(viewModelScope)

        val productRepository = productRepositoryWithScope.productRepository
        // Each source catches its own errors. A source that fails before its first value ends
        // without emitting, so the combined details never emit and content stays unset.
        val detailsFlow = combine(
            combine(
                productRepository.getDescription(productId).asFlow().catch { },
                productRepository.getPrimaryCategoryHierarchy(productId).asFlow().catch { },
                productRepository.getFlagCountryCode(productId).asFlow().catch { },
                productRepository.getCountries(productId).asFlow().catch { },
                productRepositoryWithScope.stockRepository.getStock(productId).asFlow()
                    .map { stock -> stock to this.shoppingListId }
                    .catch { },
                productRepository.getPharmacyLeaflet(productId).asFlow().catch { },
            ) { values -> values.toList() }
                .onStart { }
                .catch { },
            productRepositoryWithScope.compositionRepository.getComposition(productId).asFlow()
                .map { it.peek() }
                .catch { },
        ) { details, composition -> details to composition }
            .flowOn(productRepositoryWithScope.contextSource.context)
            .catch { }

        val similarProductsFlow =
            productRepositoryWithContext.productRepository.getSimilarProducts(productId).asFlow()
                .flowOn(productRepositoryWithContext.contextSource.context)
                .catch { }
                .flowOn(productRepositoryWithContext.contextSource.context)
                .catch { }

        val sameBrandProductsFlow =
            productRepositories.productRepository.getSameBrandProducts(productId).asFlow()
                .flowOn(productRepositories.contextSource.context)
                .catch { }
                .flowOn(productRepositories.contextSource.context)
                .catch { }

        val productFlow = productRepositoryWithExecutor.observeProduct(productId)

        // The variant request depends on the type of the A/B test
        val testName = abTestRepository.testName
        val abTestApi = abTestRepository.api
        // The branch is chosen by the enum's ordinal, so reordering that enum's constants changes
        // which endpoint runs: 0 creates a variant, 1 updates it, 2 only reads it. Any other
        // ordinal throws while the view model is being built.
        val variantObservable = when (abTestRepository.type.ordinal) {
            0 -> abTestApi.service.createVariant("v1", AbTestVariantRequest(testName))
                .map { abTestApi.mapVariant(it) }
                .subscribeOn(abTestApi.scheduler)
                .toObservable()
                .map { abTestRepository.mapVariant(it) }
            1 -> abTestApi.service.updateVariant("v1", AbTestVariantRequest(testName))
                .map { abTestApi.mapVariant(it) }
                .subscribeOn(abTestApi.scheduler)
                .toObservable()
                .map { abTestRepository.mapVariant(it) }
            2 -> abTestApi.service.getVariant("v1", testName)
                .map { abTestApi.mapVariant(it) }
                .subscribeOn(abTestApi.scheduler)
                .toObservable()
                .map { abTestRepository.mapVariant(it) }
            else -> throw NoWhenBranchMatchedException()
        }

        // The content list is built only after all six sources have emitted at least once.
        // Including the product result means content is rebuilt each time the combined product in
        // the state changes, starting with the initial null.
        combine(
            detailsFlow,
            similarProductsFlow,
            sameBrandProductsFlow,
            productFlow,
            variantObservable.asFlow(),
            state.map { it.result },
        ) { values -> values.toList() }
            .distinctUntilChanged()
            .catch { }
            .onEach { content ->
                _state.update { uiState -> uiState.copy(content = content) }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Nulls are filtered out so observers never see the empty result held before the first load.
     * The state is initialized above, so this can read it after the init block runs.
     */
    val productLiveData = state.map { it.result }
        .filterNotNull()
        .flowOn(contextSource.context)
        .asLiveData(viewModelScope.coroutineContext)

    override fun onCleared() {
        super.onCleared()
        // viewModelScope cancels itself. This job lives outside it and must be cancelled here, or
        // its work keeps running after the screen is gone.
        productScopeHolder.job.cancel(null)
    }

    fun addCurrentProductToCart(count: Int) {
        // The add runs in viewModelScope, so clearing the view model before it finishes cancels
        // it.
        viewModelScope.launch {
            cartUseCase.addItem(
                quantity = count,
                productId = productId,
                trackingScreenId = ScreenId.ProductDetail,
                shoppingListId = shoppingListId,
                source = cartSource,
            )
        }
    }

    /**
     * Each call starts a new collection. The favorite flag is written only when a product is
     * already loaded and the emitted value holds a result.
     */
    fun toggleFavoriteState() {
        productDetailUseCase.toggleFavorite(productId)
            .filter { productId == productId }
            .onEach { value ->
                value.peek()
                    ?.let { favorite ->
                        _state.update {
                            it.copy(
                                result = it.result?.copy(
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
        _state.update { value ->
            value.copy(
                amountBeforeQuantitySelection = count
            )
        }
    }
}

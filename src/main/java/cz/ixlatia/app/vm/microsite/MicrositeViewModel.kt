/*
 * Drives the microsite screen. On construction it loads the microsite named by micrositeName,
 * fetches the pricing A/B variant and starts mirroring cart-change events, all in viewModelScope
 * so they stop when the ViewModel is cleared. Screen state lives in the single uiStateFlow;
 * refreshState and the cart collector change it only through update with copy, and they write
 * separate fields. The variant is kept in its own state flow and exposed as LiveData. Cart
 * additions and removals are launched without waiting and are tagged with the microsite screen id.
 */
package cz.ixlatia.app.vm.microsite

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.analytics.ScreenId
import cz.ixlatia.app.usecases.ConfigAuthUseCase
import cz.ixlatia.app.usecases.PremiumUrlBuilder
import cz.ixlatia.app.usecases.ThrowableReporter
import cz.ixlatia.common.wrapEvent
import cz.ixlatia.common.toLiveData
import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.model.CartSource
import cz.ixlatia.framework.uiState.toUiErrorFromResponse
import cz.ixlatia.framework.uiState.toUiErrorResult
import cz.ixlatia.framework.usecases.cart.CartManagementCoroutinesUseCase
import cz.ixlatia.framework.usecases.microsite.MicrositeProvider
import cz.ixlatia.framework.usecases.product.AbTestPricingUseCase
import cz.ixlatia.framework.usecases.product.ProductFlowUseCase
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import cz.ixlatia.domain.model.abtest.PricingVariantEnum as PricingVariant

class MicrositeViewModel(
    val micrositeName: String,
    private val micrositeUseCase: MicrositeProvider,
    private val cartUseCase: CartManagementCoroutinesUseCase,
    private val productUseCase: AbTestPricingUseCase,
    val productFlowUseCase: ProductFlowUseCase,
    configAuthUseCase: ConfigAuthUseCase
) : ViewModel() {

    /**
     * Starts at CONTROL, so observers of abTestPricing get a variant before getVariant returns.
     */
    private val abTestPricingFlow = MutableStateFlow(PricingVariant.CONTROL)
    val abTestPricing: LiveData<PricingVariant> = abTestPricingFlow.asLiveData()
    val uiStateFlow = MutableStateFlow(MicrositeUiState())

    init {
        Observable.combineLatest(
            configAuthUseCase.configProvider.getPremiumConfig(),
            @Suppress("UNCHECKED_CAST")
            (configAuthUseCase.auth.tokenStore.observeToken() as Observable<cz.ixlatia.domain.common.Optional<cz.ixlatia.app.auth.Token>>),
            PremiumUrlBuilder
        )
            .doOnError(ThrowableReporter)
            .toLiveData(BackpressureStrategy.LATEST)
        // Loads once at construction; any later reload needs a call to refreshState.
        refreshState()
        viewModelScope.launch {
            val value = try {
                productUseCase.getVariant()
            } catch (t: Throwable) {
                PricingVariant.CONTROL
            }
            abTestPricingFlow.value = value
        }
        cartUseCase.cartChanges().onEach {
            // Each emission overwrites the previous message, so an unconsumed one is replaced, not
            // queued, and the other fields stay as they are at that moment.
            uiStateFlow.update { uiStateHolder ->  uiStateHolder.copy(cartSyncErrorMessage = it) }
        }.launchIn(viewModelScope)
    }

    /**
     * Loads the microsite again; the pull-to-refresh spinner follows isLoading.
     */
    fun refreshState() {
        viewModelScope.launch {
            // Set before the request, so the spinner shows for the whole call.
            uiStateFlow.update { it.copy(isLoading = true) }
            try {
                when (val response = micrositeUseCase.getMicrosite(micrositeName)) {
                    is Response.Success -> {
                        uiStateFlow.update { it.copy(microsite = response.data) }
                    }

                    is Response.Error -> {
                        // The previously loaded microsite is kept, so a failed refresh still shows
                        // the old content alongside an error event.
                        uiStateFlow.update {
                            it.copy(
                                error = response.toUiErrorFromResponse().wrapEvent()
                            )
                        }
                    }
                }
                // Reached after either branch. The flag is cleared in its own update, so observers
                // can briefly see new data while isLoading is still true.
                uiStateFlow.update { it.copy(isLoading = false) }
            } catch (t: Throwable) {
                // Exceptions thrown during the load end here, converted with toUiErrorResult
                // rather than the response mapping used above.
                uiStateFlow.update {
                    it.copy(
                        isLoading = false,
                        error = t.toUiErrorResult()
                    )
                }
            }
        }
    }

    fun addProductToCart(productId: Long, priceId: Long?, count: Int, source: CartSource) {
        // Fire-and-forget: the caller gets no result. The caller-supplied source is passed
        // through, while the screen id is fixed.
        viewModelScope.launch {
            cartUseCase.addItem(
                productId,
                priceId,
                count,
                source,
                ScreenId.Microsite
            )
        }
    }

    fun removeProductFromCart(productId: Long, priceId: Long?, count: Int) {
        viewModelScope.launch {
            // Unlike adding, the cart source is fixed to Microsite here.
            cartUseCase.removeItem(productId, priceId, count, CartSource.Microsite, ScreenId.Microsite)
        }
    }
}

/*
 * Keeps one StateFlow of order-result data, starting from the given order summary with no premium
 * flags and no banners. Four coroutines launched in init fill in premium status, the premium
 * promotion flag, promotion banners and the share banner. Each one changes only its own field
 * through an atomic update, so they can finish in any order. The collectors stop when
 * viewModelScope is cancelled, and trackPixel sends pixel requests in the same scope.
 */
package cz.ixlatia.app.vm.order

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cz.ixlatia.app.user.UserRepository2
import cz.ixlatia.common.logException
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.ShareBanner
import cz.ixlatia.domain.model.common.PromotionBanner
import cz.ixlatia.domain.model.order.OrderSummary
import cz.ixlatia.domain.repository.ConfigRepository
import cz.ixlatia.framework.usecases.order.GetOrderSuccessBannersUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.rx2.asFlow
import sharing.ShareBannerModule
import tracking.PixelTracker

class OrderSuccessViewModel(
    orderSummary: OrderSummary?,
    private val userRepository: UserRepository2,
    private val configRepository: ConfigRepository,
    private val getOrderSuccessBannersUseCase: GetOrderSuccessBannersUseCase,
    private val shareBannerModule: ShareBannerModule,
    private val pixelTracker: PixelTracker,
) : ViewModel() {

    var isInitialized = false

    /**
     * Immutable snapshot; fields change only through copy inside mutableState.update.
     */
    data class State(
        val orderSummary: OrderSummary?,
        val isUserPremium: Boolean,
        val isPremiumEnabled: Boolean,
        val banners: List<PromotionBanner>,
        val shareBanner: ShareBanner? = null,
    )

    private val mutableState = MutableStateFlow(
        State(
            orderSummary = orderSummary,
            isUserPremium = false,
            isPremiumEnabled = false,
            banners = listOf()
        )
    )
    /**
     * Exposes the flow under its read-only type so outside callers cannot set values.
     */
    val state = mutableState as StateFlow<State>

    init {
        viewModelScope.launch {
            userRepository.isCurrentUserPremium.asFlow().collect { isPremium ->
                mutableState.update { it.copy(isUserPremium = isPremium) }
            }
        }
        viewModelScope.launch {
            configRepository.premiumConfig.map { it!! }.asFlow().collect { premiumModule ->
                mutableState.update {
                    // Both flags must be true; for example, enabled=true with
                    // promotingEnabled=false gives false.
                    it.copy(isPremiumEnabled = premiumModule.enabled && premiumModule.promotingEnabled)
                }
            }
        }
        viewModelScope.launch {
            // The banners are loaded inside update, so a retried update loads them again
            mutableState.update {
                it.copy(banners = getOrderSuccessBannersUseCase())
            }
        }
        viewModelScope.launch {
            // catch logs an upstream error and then completes the flow, so no later share banners
            // arrive.
            shareBannerModule.sources.flowHot()
                .catch { logException(it) }
                .collect {
                    // Results that are not a success are ignored, so shareBanner keeps its last
                    // value, which starts as null.
                    when (it) {
                        is Resource.Success -> {
                            mutableState.update { state ->
                                state.copy(shareBanner = it.data)
                            }
                        }

                        else -> {}
                    }
                }
        }

    }

    fun trackPixel(url: String) {
        viewModelScope.launch {
            // Tracking failures are ignored
            runCatching {
                // runCatching also absorbs exceptions from the URL call, so trackPixel never fails
                // its caller.
                pixelTracker.tracker.trackViaUrl(url)
            }
        }
    }
}

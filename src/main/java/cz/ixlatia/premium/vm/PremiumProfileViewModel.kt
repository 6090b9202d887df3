/*
 * Holds the premium profile screen's state: a pricing variant, the profile's sections, the
 * card-change payment methods and cart edits. The profile sections come from four reactive sources
 * merged by ProfileCombiner into one LiveData. The variant load and the cart edits run in
 * viewModelScope, so they stop when the view model is cleared.
 */
package cz.ixlatia.premium.vm

import androidx.lifecycle.asLiveData
import androidx.lifecycle.LiveData
import app.premium.mapping.parsePaymentMethods
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.premium.PricePremiumType
import androidx.lifecycle.viewModelScope
import cz.ixlatia.domain.model.CartSource
import cz.ixlatia.framework.base.BaseViewModel
import cz.ixlatia.framework.usecases.cart.CartManagementCoroutinesUseCase
import cz.ixlatia.framework.usecases.premium.OnlineVoucherConfigProvider
import cz.ixlatia.framework.usecases.premium.PricePremiumTypeHolder
import cz.ixlatia.framework.usecases.premium.PremiumProfileProvider
import cz.ixlatia.framework.usecases.premium.PriceProvider
import cz.ixlatia.framework.usecases.product.AbTestPricingUseCase
import cz.ixlatia.framework.usecases.product.ProductFlowUseCase
import io.reactivex.Flowable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import errors.PaymentMethodsSource
import cz.ixlatia.domain.model.abtest.PricingVariantEnum as PricingVariant
import app.analytics.ScreenId
import cz.ixlatia.domain.repository.UserRepository as AnalyticsTracker

class PremiumProfileViewModel(
    private val userRepository: PaymentMethodsSource,
    private val premiumProfileUseCase: PremiumProfileProvider,
    val pricePremiumTypeStore: PricePremiumTypeHolder,
    val productsUseCase: ProductFlowUseCase,
    private val productLoader: AbTestPricingUseCase,
    private val cartUseCase: CartManagementCoroutinesUseCase,
    userSource: AnalyticsTracker,
    onlineVoucherConfigProvider: OnlineVoucherConfigProvider,
    priceProvider: PriceProvider
) : BaseViewModel() {

    /**
     * Starts at CONTROL, so observers get a value before the load in init completes. listState
     * exposes the same value as LiveData.
     */
    val controlState = MutableStateFlow(PricingVariant.CONTROL)
    val listState = controlState.asLiveData()

    init {
        // Falls back to the control variant when the variant can't be loaded
        viewModelScope.launch {
            // Any exception thrown by getVariant is caught here and handled as a failure, so it
            // never reaches the scope.
            runCatching { productLoader.getVariant() }
                .onSuccess { controlState.value = it }
                .onFailure { controlState.value = PricingVariant.CONTROL }
        }
    }

    /**
     * combineLatest emits only after each of the four sources has emitted at least once. It then
     * emits again whenever any of them emits, passing the latest of each to ProfileCombiner.
     * distinctUntilChanged drops results equal to the previous one.
     */
    val premiumProfileFlow = cz.ixlatia.common.fromPublisher(
        (Flowable.combineLatest(
                premiumProfileUseCase.getPremiumProfile(),
                userSource.getUser(),
                onlineVoucherConfigProvider.getVoucherConfig(),
                priceProvider.getPrice(),
                ProfileCombiner
            )).distinctUntilChanged()
    )

    /** The profile's sections, as the screen observes them. */
    val profileState get() = premiumProfileFlow

    /**
     * The change-card button: the drop-in opens with the premium payment methods, and the payment
     * it makes is a card change.
     */
    fun changeCard(): LiveData<Resource<Any?>> {
        // The card-change type is stored before the subscription, so the holder already holds it
        // when the payment methods arrive.
        pricePremiumTypeStore.pricePremiumType = PricePremiumType.CHANGE_CARD_PREMIUM
        return cz.ixlatia.common.fromPublisher(userRepository.getPaymentMethods().map { resource ->
            val request = resource.data?.let { parsePaymentMethods(it, null, PricePremiumType.CHANGE_CARD_PREMIUM) }
            when (resource) {
                is Resource.Success -> Resource.Success<Any?>(request)
                is Resource.Processing -> Resource.Processing<Any?>(request)
                is Resource.Error -> Resource.Error<Any?>(resource.source, resource.message, request, resource.type)
            }
        })
    }

    /**
     * The coroutine is launched without being awaited, so the caller gets no result or error back.
     * The item is tagged as coming from the premium profile screen.
     */
    fun addProductToCart(productId: Long, priceId: Long?, count: Int) {
        viewModelScope.launch {
            cartUseCase.addItem(productId, priceId, count, CartSource.Premium, ScreenId.PremiumProfile)
        }
    }

    fun removeProductFromCart(productId: Long, priceId: Long?, count: Int) {
        viewModelScope.launch {
            cartUseCase.removeItem(productId, priceId, count, CartSource.Premium, ScreenId.PremiumProfile)
        }
    }
}

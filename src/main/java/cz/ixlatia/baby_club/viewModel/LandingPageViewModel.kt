/*
 * Drives the landing page state. Its init launches coroutines in viewModelScope that request the
 * page's components, fetch each club section the page lists, and combine five section flows
 * through CombineDataFunction into BabyClubStateCollector. The status and child-request flows are
 * collected separately, and the pricing variant is fetched once. uiStateFlow and variantFlow hold
 * the shared state, and each is exposed as LiveData.
 */
package cz.ixlatia.baby_club.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import cz.ixlatia.baby_club.useCases.BabyClubFlows
import cz.ixlatia.baby_club.useCases.IgnoringResourceCollector
import cz.ixlatia.domain.model.Component
import cz.ixlatia.framework.uiState.toUiErrorResult
import cz.ixlatia.framework.usecases.product.AbTestPricingUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import registration.LandingPageUiState
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.Benefits
import cz.ixlatia.domain.model.Child
import cz.ixlatia.domain.model.LandingPage
import cz.ixlatia.domain.model.Savings
import cz.ixlatia.domain.model.premium.PremiumDeal
import cz.ixlatia.domain.repository.UserRepository
import kotlinx.coroutines.flow.Flow
import cz.ixlatia.domain.model.abtest.PricingVariantEnum as PricingVariant

/**
 * Covers the generic casts in init, which are unchecked at run time.
 */
@Suppress("UNCHECKED_CAST")
class LandingPageViewModel(
    internal val landingPageUseCase: BabyClubFlows,
    internal val accountRepository: UserRepository,
    private val productUseCase: AbTestPricingUseCase,
) : ViewModel() {

    /**
     * Public and mutable; the error path in init replaces its value with a copy through update.
     */
    @JvmField val uiStateFlow = MutableStateFlow(LandingPageUiState())
    val uiState = uiStateFlow.asLiveData()
    /**
     * Observers see CONTROL until the pricing use case answers, and keep seeing it if that call
     * throws.
     */
    private val variantFlow = MutableStateFlow(PricingVariant.CONTROL)
    val variant = variantFlow.asLiveData()

    init {
        // flatMapLatest cancels the previous block whenever savingsFlow emits again, so only the
        // newest page drives these requests.
        viewModelScope.launch {
            // Loads every club section the landing page lists, then passes the page on
            landingPageUseCase.savingsFlow.flatMapLatest { resource ->
                (resource as Resource<LandingPage>).data?.components?.let { components ->
                    if (components.contains(Component.CLUB_DISCOUNTS))
                        // The checks are independent: a page listing CLUB_CHILDREN and
                        // CLUB_SAVINGS triggers only getChildrenComponent, then
                        // getSavingsComponent.
                        landingPageUseCase.repository.getBabyClubDeals()
                    if (components.contains(Component.CLUB_CHILDREN))
                        landingPageUseCase.repository.getChildrenComponent()
                    if (components.contains(Component.CLUB_BENEFITS))
                        landingPageUseCase.repository.getBenefitsComponent()
                    if (components.contains(Component.CLUB_SAVINGS))
                        landingPageUseCase.repository.getSavingsComponent()
                }

                // Reached even when data or components is null, so the resource always passes on
                // unchanged.
                flow { emit(resource) }
            }.collect(IgnoringResourceCollector.INSTANCE)
        }

        // Any Throwable from this request becomes a UI error on uiStateFlow instead of
        // propagating.
        viewModelScope.launch {
            try {
                landingPageUseCase.repository.getLandingPageComponents()
            } catch (ex: Throwable) {
                uiStateFlow.update { it.copy(error = ex.toUiErrorResult()) }
            }
        }

        // combine waits until all five flows have emitted, then calls CombineDataFunction with
        // each latest value whenever any of them emits again.
        viewModelScope.launch {
            combine(
                LandingPageFlow(landingPageUseCase.savingsFlow as Flow<Resource<LandingPage>>),
                PremiumDealsFlow(landingPageUseCase.childrenFlow as Flow<Resource<List<PremiumDeal>>>),
                ChildrenFlow(landingPageUseCase.premiumDealsFlow as Flow<Resource<List<Child>>>),
                BenefitsFlow(landingPageUseCase.landingPageFlow as Flow<Resource<Benefits>>),
                SavingsFlow(landingPageUseCase.benefitsFlow as Flow<Resource<Savings>>),
                CombineDataFunction(this@LandingPageViewModel),
            ).collect(BabyClubStateCollector<LandingPageUiState>(this@LandingPageViewModel))
        }

        // Collects statusFlow for the scope's lifetime through ObserveCancelClubCollector wrapping
        // a detail state collector.
        viewModelScope.launch {
            (landingPageUseCase.statusFlow as Flow<Resource<Unit>>).collect(
                ObserveCancelClubCollector(BabyClubDetailStateCollector<LandingPageUiState>(this@LandingPageViewModel),this@LandingPageViewModel)
            )
        }

        // Same pattern for childRequestFlow, using the settings state collector.
        viewModelScope.launch {
            (landingPageUseCase.childRequestFlow as Flow<Resource<Unit>>).collect(
                ObserveChildRemovalCollector(BabyClubSettingsStateCollector<LandingPageUiState>(this@LandingPageViewModel),this@LandingPageViewModel)
            )
        }

        // Runs alongside the page loading, not after it.
        viewModelScope.launch {
            try {
                variantFlow.value = productUseCase.getVariant()
            } catch (_: Throwable) {
                variantFlow.value = PricingVariant.CONTROL
            }
        }
    }


    /** Leaves the club. */
    suspend fun onCancelMembershipClick() = CancelMembershipJob(this)(viewModelScope)

    /** Removes the child [id] from the member's children. */
    suspend fun deleteBaby(id: Long) = RemoveBabyContinuation(this, id)(viewModelScope)
}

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
import analytics.AnalyticsTracker
import cz.ixlatia.domain.model.abtest.PricingVariantEnum as PricingVariant

class LandingPageViewModel(
    internal val landingPageUseCase: BabyClubFlows,
    internal val accountRepository: AnalyticsTracker,
    private val productUseCase: AbTestPricingUseCase,
) : ViewModel() {

    init {
        // The loads run in separate children of viewModelScope, so one failing does not cancel the
        // others.
        viewModelScope.launch {
            // Loads every club section the landing page lists, then passes the page on
            landingPageUseCase.savingsFlow.flatMapLatest { resource ->
                resource.data?.components?.let { components ->
                    if (components.contains(Component.CLUB_DISCOUNTS))
                        landingPageUseCase.repository.loadClubDiscounts()
                    if (components.contains(Component.CLUB_CHILDREN))
                        landingPageUseCase.repository.loadClubChildren()
                    if (components.contains(Component.CLUB_BENEFITS))
                        landingPageUseCase.repository.loadClubBenefits()
                    if (components.contains(Component.CLUB_SAVINGS))
                        landingPageUseCase.repository.loadClubSavings()
                }

                // Re-emits the same resource unchanged, so downstream sees every page update
                // whether or not sections were loaded.
                flow { emit(resource) }
            }.collect(IgnoringResourceCollector)
        }

        viewModelScope.launch {
            // Any Throwable from loading the page becomes an error in uiState instead of leaving
            // the coroutine.
            try {
                landingPageUseCase.repository.loadLandingPage()
            } catch (ex: Throwable) {
                uiStateFlow.update { it.copy(error = ex.toUiErrorResult()) }
            }
        }

        viewModelScope.launch {
            // combine emits only after all five flows have emitted once, then again on each
            // change.
            combine(
                LandingPageFlow(landingPageUseCase.savingsFlow),
                PremiumDealsFlow(landingPageUseCase.childrenFlow),
                ChildrenFlow(landingPageUseCase.premiumDealsFlow),
                BenefitsFlow(landingPageUseCase.landingPageFlow),
                SavingsFlow(landingPageUseCase.benefitsFlow),
                CombineDataFunction(this@LandingPageViewModel),
            ).collect(BabyClubStateCollector(this@LandingPageViewModel))
        }

        viewModelScope.launch {
            landingPageUseCase.statusFlow.collect(
                ObserveCancelClubCollector(BabyClubDetailStateCollector(this@LandingPageViewModel),this@LandingPageViewModel)
            )
        }

        viewModelScope.launch {
            landingPageUseCase.childRequestFlow.collect(
                ObserveChildRemovalCollector(BabyClubSettingsStateCollector(this@LandingPageViewModel),this@LandingPageViewModel)
            )
        }

        viewModelScope.launch {
            try {
                variantFlow.value = productUseCase.getVariant()
            } catch (_: Throwable) {
                // A failed lookup falls back to CONTROL, the same value observers see before the
                // lookup finishes.
                variantFlow.value = PricingVariant.CONTROL
            }
        }
    }

    private val uiStateFlow = MutableStateFlow(LandingPageUiState())
    val uiState = uiStateFlow.asLiveData()
    private val variantFlow = MutableStateFlow(PricingVariant.CONTROL)
    val variant = variantFlow.asLiveData()
}

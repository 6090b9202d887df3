/*
 * Backs a dynamic landing page. It holds the use cases, a pricing-variant flow that starts at
 * CONTROL, and a page-state flow that starts with an empty list and true. On construction it
 * launches two coroutines in viewModelScope, each given this ViewModel. stateLiveData mirrors the
 * variant flow, and uiState exposes the page-state flow itself.
 */
package cz.ixlatia.premium.vm;


import app.landing.DynamicLandingPageVo;

import cz.ixlatia.framework.base.BaseViewModel;
import cz.ixlatia.framework.usecases.cart.CartManagementCoroutinesUseCase;
import cz.ixlatia.framework.usecases.premium.OnlineVoucherConfigProvider;
import cz.ixlatia.framework.usecases.premium.PremiumLandingPageProvider;
import cz.ixlatia.framework.usecases.product.AbTestPricingUseCase;
import cz.ixlatia.framework.usecases.product.ProductFlowUseCase;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.flow.MutableStateFlow;

import analytics.AnalyticsTracker;

import cz.ixlatia.domain.model.abtest.PricingVariantEnum;

public final class DynamicLandingPageViewModel extends BaseViewModel {
    public final AnalyticsTracker analyticsTracker;
    public final CartManagementCoroutinesUseCase cartUseCase;
    public final OnlineVoucherConfigProvider premiumPlanUseCase;
    public final ProductFlowUseCase productUseCase;
    public final PremiumLandingPageProvider premiumStateUseCase;
    public final MutableStateFlow controlModeFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(PricingVariantEnum.CONTROL);
    public final MutableStateFlow stateFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(new DynamicLandingPageVo(CollectionsKt.emptyList(), true));
    /**
     * Points to the same object as stateFlow, not a copy, so a value written through either name
     * reaches the collectors of both.
     */
    public final MutableStateFlow uiState = this.stateFlow;
    public final AbTestPricingUseCase productListUseCase;
    /**
     * Built from controlModeFlow, not stateFlow. asLiveData collects the flow only while the
     * LiveData has active observers.
     */
    public final androidx.lifecycle.LiveData stateLiveData = androidx.lifecycle.FlowLiveDataConversions.asLiveData(this.controlModeFlow);

    /**
     * Field initializers run before this body, so both flows exist when the coroutines start. The
     * launches come after every assignment, so the launched code sees the dependencies set. Both
     * coroutines are cancelled with viewModelScope when the ViewModel is cleared.
     */
    public DynamicLandingPageViewModel(PremiumLandingPageProvider detailsUseCase, ProductFlowUseCase productUseCase, AnalyticsTracker analyticsTracker, OnlineVoucherConfigProvider premiumPlanUseCase, AbTestPricingUseCase productListUseCase, CartManagementCoroutinesUseCase cartUseCase) {
        this.premiumStateUseCase = detailsUseCase;
        this.productUseCase = productUseCase;
        this.analyticsTracker = analyticsTracker;
        this.premiumPlanUseCase = premiumPlanUseCase;
        this.productListUseCase = productListUseCase;
        this.cartUseCase = cartUseCase;
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FetchStructureSuspend(this, null));
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FetchAbTestSuspend(this, null));
    }
}

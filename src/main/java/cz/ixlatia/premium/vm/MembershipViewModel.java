package cz.ixlatia.premium.vm;


import app.landing.DynamicLandingPageVo;

import cz.ixlatia.framework.base.BaseViewModel;
import cz.ixlatia.framework.usecases.cart.CartManagementCoroutinesUseCase;
import cz.ixlatia.framework.usecases.premium.OnlineVoucherConfigProvider;
import cz.ixlatia.framework.usecases.premium.PremiumLandingPageProvider;
import cz.ixlatia.framework.usecases.product.AbTestPricingUseCase;
import cz.ixlatia.framework.usecases.product.ProductFlowUseCase;

import kotlin.collections.z_2;

import kotlinx.coroutines.flow.d0_2;
import kotlinx.coroutines.flow.i1_2;

import analytics.AnalyticsTracker;

import pricing.PricingVariant;

/**
 * Membership screen view model. State and pricing variant are seeded with fixed initial values
 * before any fetch completes.
 */
public final class MembershipViewModel extends BaseViewModel {
    public final AnalyticsTracker analyticsTracker;
    public final CartManagementCoroutinesUseCase cartUseCase;
    public final OnlineVoucherConfigProvider premiumPlanUseCase;
    public final ProductFlowUseCase productUseCase;
    public final PremiumLandingPageProvider premiumStateUseCase;
    /**
     * The pricing variant starts as CONTROL.
     */
    public final i1_2 controlModeFlow = d0_2.a(PricingVariant.CONTROL);
    public final i1_2 stateFlow = d0_2.a(new DynamicLandingPageVo(z_2.d, true));
    /**
     * Same object as stateFlow, not a copy, so both names observe every update.
     */
    public final i1_2 uiState = this.stateFlow;
    public final AbTestPricingUseCase productListUseCase;
    /**
     * Built from controlModeFlow, not stateFlow, so it carries the pricing variant.
     */
    public final androidx.lifecycle.LiveData stateLiveData = androidx.lifecycle.FlowLiveDataConversions.asLiveData(this.controlModeFlow);

    public MembershipViewModel(PremiumLandingPageProvider detailsUseCase, ProductFlowUseCase productUseCase, AnalyticsTracker analyticsTracker, OnlineVoucherConfigProvider premiumPlanUseCase, AbTestPricingUseCase productListUseCase, CartManagementCoroutinesUseCase cartUseCase) {
        this.premiumStateUseCase = detailsUseCase;
        this.productUseCase = productUseCase;
        this.analyticsTracker = analyticsTracker;
        this.premiumPlanUseCase = premiumPlanUseCase;
        this.productListUseCase = productListUseCase;
        this.cartUseCase = cartUseCase;
        // Both fetches launch only after every field is assigned, since each suspend block
        // receives this.
        kotlinx.coroutines.e_2.b(androidx.lifecycle.ViewModelKt.getViewModelScope(this), null, 0, new FetchStructureSuspend(this, null), 3);
        kotlinx.coroutines.e_2.b(androidx.lifecycle.ViewModelKt.getViewModelScope(this), null, 0, new FetchAbTestSuspend(this, null), 3);
    }
}

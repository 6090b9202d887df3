package cz.ixlatia.app.vm.homepage;


import cz.ixlatia.app.useCase.CombinedDataCatchLambda;
import cz.ixlatia.app.useCase.CombinedDataCombineLambda;
import cz.ixlatia.app.useCase.CombinedDataUseCase;
import cz.ixlatia.app.usecases.homepage.HomepageAuthDependencies;
import cz.ixlatia.app.usecases.homepage.HomepageDataCombineLambda;
import cz.ixlatia.app.usecases.homepage.HomepageDataDependencies;
import cz.ixlatia.app.usecases.homepage.HomepageDataOnEachLambda;
import cz.ixlatia.app.usecases.homepage.HomepageDependencies;
import cz.ixlatia.app.usecases.homepage.HomepageLocalSourceCarrier;
import cz.ixlatia.app.usecases.homepage.SubmitUserPreferenceUseCase;
import cz.ixlatia.app.usecases.language.LanguageDependencies;
import cz.ixlatia.app.usecases.language.LanguageRepositoryHolder;
import cz.ixlatia.framework.base.StatefulViewModel;
import cz.ixlatia.framework.config.ConfigStreams;
import cz.ixlatia.framework.config.RemoteConfigDependencies;
import cz.ixlatia.framework.usecases.cart.CartManagementCoroutinesUseCase;
import cz.ixlatia.framework.usecases.config.ConfigDependencies;
import cz.ixlatia.framework.usecases.product.AbTestPricingUseCase;
import cz.ixlatia.framework.usecases.product.ProductFlowUseCase;
import cz.ixlatia.framework.usecases.tutorial.OnboardingTutorialUseCase;

import app.coroutine.context.ContextSource;
import localization.LocalizationProvider;
import notification.NotificationRepository2;
import pricing.PricingVariant;
import session.AnalyticsTracker;
import app.domain.AsyncStringProvider;
import tracking.PixelTracker;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Homepage screen state holder starting from HomepageUiState(0); every job and collection below
 * shares the single scope androidx.lifecycle.ViewModelKt.getViewModelScope(this).
 */
public final class HomepageViewModel extends StatefulViewModel<HomepageUiState> {
    public final ContextSource recommendationRepository;
    public final NotificationRepository2 promoRepository;
    public final MutableStateFlow loadingState;
    public final androidx.lifecycle.LiveData loadingLiveData;
    public final AnalyticsTracker authSession;
    public final ConfigStreams configProvider;
    public final LocalizationProvider analyticsTracker;
    public final HomepageDataDependencies homepageData;
    public final ProductFlowUseCase productUseCase;
    public final CartManagementCoroutinesUseCase cartUseCase;
    public final CombinedDataUseCase componentUseCase;
    public final AbTestPricingUseCase productListUseCase;
    public final PixelTracker deliveryRepository;
    public final OnboardingTutorialUseCase tutorialUseCase;
    public final LanguageDependencies languageSettings;
    public final LanguageRepositoryHolder languageUseCase;
    public final SubmitUserPreferenceUseCase homepageStructureUseCase;
    public final HomepageAuthDependencies homepageLayoutUseCase;
    public final HomepageDependencies homepageComponentUseCase;
    public final ConfigDependencies configUseCase;
    public final RemoteConfigDependencies remoteConfig;
    public final HomepageLocalSourceCarrier homepageAdsUseCase;
    public final AsyncStringProvider cartRepository;

    /**
     * Wires every dependency and starts all long-running observers at construction, before
     * loadHomepage is ever called.
     */
    public HomepageViewModel(AnalyticsTracker analyticsTracker, ConfigStreams configProvider, LocalizationProvider localizationProvider, HomepageDataDependencies homepageData, ProductFlowUseCase productFlowUseCase, CartManagementCoroutinesUseCase cartUseCase, CombinedDataUseCase componentUseCase, AbTestPricingUseCase productListUseCase, NotificationRepository2 notificationRepository2, PixelTracker pixelTracker, OnboardingTutorialUseCase onboardingTutorialUseCase, LanguageDependencies languageSettings, LanguageRepositoryHolder languageUseCase, SubmitUserPreferenceUseCase homepageStructureUseCase, HomepageAuthDependencies homepageLayoutUseCase, HomepageDependencies homepageComponentUseCase, ContextSource contextSource, ConfigDependencies configDependencies, RemoteConfigDependencies remoteConfigDependencies, HomepageLocalSourceCarrier homepageLocalSourceCarrier, AsyncStringProvider asyncStringProvider) {
        super(new HomepageUiState(0));
        this.authSession = analyticsTracker;
        this.configProvider = configProvider;
        this.analyticsTracker = localizationProvider;
        this.homepageData = homepageData;
        this.productUseCase = productFlowUseCase;
        this.cartUseCase = cartUseCase;
        this.componentUseCase = componentUseCase;
        this.productListUseCase = productListUseCase;
        this.promoRepository = notificationRepository2;
        this.deliveryRepository = pixelTracker;
        this.tutorialUseCase = onboardingTutorialUseCase;
        this.languageSettings = languageSettings;
        this.languageUseCase = languageUseCase;
        this.homepageStructureUseCase = homepageStructureUseCase;
        this.homepageLayoutUseCase = homepageLayoutUseCase;
        this.homepageComponentUseCase = homepageComponentUseCase;
        this.recommendationRepository = contextSource;
        this.configUseCase = configDependencies;
        this.remoteConfig = remoteConfigDependencies;
        this.homepageAdsUseCase = homepageLocalSourceCarrier;
        this.cartRepository = asyncStringProvider;
        // loadingState begins at PricingVariant.CONTROL, and loadingLiveData is built from this
        // same flow rather than holding its own value.
        MutableStateFlow variantFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(PricingVariant.CONTROL);
        this.loadingState = variantFlow;
        this.loadingLiveData = androidx.lifecycle.FlowLiveDataConversions.asLiveData(variantFlow);
        // IsGuestUserCollector receives each value of analyticsTracker.isGuestUser(); the error
        // handler is wrapped outside it, so it also covers failures from the collector, and the
        // whole chain runs in contextSource's context.
        kotlinx.coroutines.flow.Flow isGuestUser = kotlinx.coroutines.flow.FlowKt.onEach(analyticsTracker.isGuestUser(), new IsGuestUserCollector(this, null));
        IsGuestUserErrorHandler isGuestUserErrorHandler = new IsGuestUserErrorHandler(null);
        kotlinx.coroutines.flow.FlowKt.launchIn(kotlinx.coroutines.flow.FlowKt.flowOn(new kotlinx.coroutines.flow.r_2(isGuestUser, isGuestUserErrorHandler), contextSource.getContext()), androidx.lifecycle.ViewModelKt.getViewModelScope(this));
        // These two jobs run on p0.b, the senior club lookup runs on contextSource's context, and
        // the remaining jobs pass no context of their own.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlinx.coroutines.p0.b, kotlinx.coroutines.CoroutineStart.DEFAULT, new ObserveAbTestPricingCoroutine(this, null));
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlinx.coroutines.p0.b, kotlinx.coroutines.CoroutineStart.DEFAULT, new FetchOnboardingTutorialsContinuation(this, null));
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), contextSource.getContext(), kotlinx.coroutines.CoroutineStart.DEFAULT, new FetchSeniorClubUrlContinuation(this, null));
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FetchEnglishLanguageInfoContinuation(this, null));
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FetchDeprecatedOsBannerEnabledContinuation(this, null));
        kotlinx.coroutines.flow.Flow cartChanges = kotlinx.coroutines.flow.FlowKt.onEach(cartUseCase.cartChanges(), new CartSyncErrorMessageCollector(this, null));
        kotlinx.coroutines.flow.FlowKt.launchIn(cartChanges, androidx.lifecycle.ViewModelKt.getViewModelScope(this));
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FetchAuthTokenContinuation(this, null));
    }

    /**
     * Starts two loading jobs and two stream collections. Each call adds its own set, and those
     * from earlier calls keep running alongside.
     */
    public final void loadHomepage() {
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadHomepageCoroutine(this, null));
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadHomepageDetailsCoroutine(this, null));
        HomepageDataDependencies homepageData = this.homepageData;
        // Homepage structure and additional data are joined by HomepageDataCombineLambda;
        // HomepageDataOnEachLambda sees each joined value before HomepageDataCollector does.
        MutableStateFlow homepageStructure = homepageData.structureRepository.getHomepageStructure();
        kotlinx.coroutines.flow.Flow additionalData = androidx.compose.animation.core.v_2.G(homepageData.additionalDataRepository.getHomepageAdditionalData());
        HomepageDataCombineLambda combineLambda = new HomepageDataCombineLambda(null);
        kotlinx.coroutines.flow.p0 combinedHomepageData = new kotlinx.coroutines.flow.p0(homepageStructure, additionalData, combineLambda);
        HomepageDataOnEachLambda onEachLambda = new HomepageDataOnEachLambda(homepageData, null);
        kotlinx.coroutines.flow.Flow homepageDataFlow = androidx.compose.animation.core.v_2.G(kotlinx.coroutines.flow.FlowKt.onEach(combinedHomepageData, onEachLambda));
        HomepageDataCollector homepageDataCollector = new HomepageDataCollector(this, null);
        kotlinx.coroutines.flow.Flow collectedHomepageData = kotlinx.coroutines.flow.FlowKt.onEach(homepageDataFlow, homepageDataCollector);
        // Wrapped last, so this handler covers failures from both sources, the join step and the
        // collector alike.
        HomepageDataErrorHandler homepageDataErrorHandler = new HomepageDataErrorHandler(null);
        kotlinx.coroutines.flow.FlowKt.launchIn(new kotlinx.coroutines.flow.r_2(collectedHomepageData, homepageDataErrorHandler), androidx.lifecycle.ViewModelKt.getViewModelScope(this));
        CombinedDataUseCase componentUseCase = this.componentUseCase;
        // The publisher source is adapted through the reactive bridge so it can be joined with
        // flowSource.
        kotlinx.coroutines.flow.Flow publisherFlow = kotlinx.coroutines.reactive.ReactiveFlowKt.asFlow(componentUseCase.publisherSource.observe());
        kotlinx.coroutines.flow.p0 sourceFlow = componentUseCase.flowSource.observe();
        CombinedDataCombineLambda combinedDataCombineLambda = new CombinedDataCombineLambda(null);
        kotlinx.coroutines.flow.p0 combinedData = new kotlinx.coroutines.flow.p0(publisherFlow, sourceFlow, combinedDataCombineLambda);
        // CombinedDataCatchLambda wraps the join before the switch to componentUseCase's context,
        // so it handles source failures there; CombinedDataErrorHandler below also covers the
        // collector.
        CombinedDataCatchLambda combinedDataCatchLambda = new CombinedDataCatchLambda(null);
        kotlinx.coroutines.flow.Flow combinedDataFlow = kotlinx.coroutines.flow.FlowKt.flowOn(new kotlinx.coroutines.flow.r_2(combinedData, combinedDataCatchLambda),
                componentUseCase.contextSource.getContext());
        CombinedDataCollector combinedDataCollector = new CombinedDataCollector(this, null);
        kotlinx.coroutines.flow.Flow collectedCombinedData = kotlinx.coroutines.flow.FlowKt.onEach(combinedDataFlow, combinedDataCollector);
        CombinedDataErrorHandler combinedDataErrorHandler = new CombinedDataErrorHandler(null);
        kotlinx.coroutines.flow.FlowKt.launchIn(new kotlinx.coroutines.flow.r_2(collectedCombinedData, combinedDataErrorHandler), androidx.lifecycle.ViewModelKt.getViewModelScope(this));
    }
}

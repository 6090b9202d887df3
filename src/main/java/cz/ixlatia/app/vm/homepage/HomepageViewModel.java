/*
 * Backs the homepage screen. The constructor starts independent jobs and stream collections: guest
 * status, the pricing job, tutorials, the senior club URL, English language info, the
 * deprecated-OS banner flag, cart changes and the auth token. loadHomepage adds the homepage
 * structure and delivery-data streams. Each user action (cart add or remove, pixel tracking,
 * preference submission, order-rating close, Sunday sale, component binding) launches one
 * coroutine object that receives this view model, and returns without waiting for it. The
 * PricingVariantEnum value has its own StateFlow and a LiveData view of it.
 */
package cz.ixlatia.app.vm.homepage;


import cz.ixlatia.app.useCase.DeliveryInfoCombiner;
import cz.ixlatia.app.useCase.DeliveryInfoErrorHandler;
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
import cz.ixlatia.framework.usecases.cart.CartManagementCoroutinesUseCase;
import cz.ixlatia.framework.usecases.config.ConfigDependencies;
import cz.ixlatia.framework.usecases.product.AbTestPricingUseCase;
import cz.ixlatia.framework.usecases.product.ProductFlowUseCase;
import cz.ixlatia.framework.usecases.tutorial.OnboardingTutorialUseCase;

import app.coroutine.context.ContextSource;
import localization.HomepageDataProvider;
import notifications.NotificationRepositoryHolder;
import cz.ixlatia.domain.model.abtest.PricingVariantEnum;
import cz.ixlatia.domain.repository.UserRepository;
import app.domain.AsyncStringProvider;
import tracking.PixelTracker;

import cz.ixlatia.domain.common.Resource;
import cz.ixlatia.domain.model.homepage.HomepageComponent;
import cz.ixlatia.domain.model.product.ProductListData;
import cz.ixlatia.domain.model.product.PromotionType;
import cz.ixlatia.framework.usecases.product.ExpirationLookup;
import product.data.ProductAddData;
import product.data.ProductRemoveData;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Homepage screen state holder starting from the default HomepageUiState(); every job and collection below
 * shares the single scope androidx.lifecycle.ViewModelKt.getViewModelScope(this).
 */
public final class HomepageViewModel extends StatefulViewModel<HomepageUiState> {
    /**
     * This is the same ContextSource whose context the guest-user stream and the
     * FetchSeniorClubUrlContinuation job run on.
     */
    public final ContextSource recommendationRepository;
    public final NotificationRepositoryHolder promoRepository;
    /**
     * Starts at PricingVariantEnum.CONTROL. loadingLiveData views this same flow, so any value set
     * here reaches that LiveData's observers.
     */
    public final MutableStateFlow<PricingVariantEnum> loadingState;
    public final androidx.lifecycle.LiveData<PricingVariantEnum> loadingLiveData;
    /**
     * Its isGuestUser publisher is the stream the constructor observes.
     */
    public final UserRepository authSession;
    public final ConfigStreams configProvider;
    /**
     * Holds the HomepageDataProvider passed in as localizationProvider.
     */
    public final HomepageDataProvider analyticsTracker;
    /**
     * loadHomepage reads the structure from its repository and the additional data from its
     * homepageDataRepository.
     */
    public final HomepageDataDependencies homepageData;
    public final ProductFlowUseCase productUseCase;
    public final CartManagementCoroutinesUseCase cartUseCase;
    /**
     * loadHomepage uses its userStore, configStore and dispatchers to build the delivery-data
     * stream.
     */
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
    public final cz.ixlatia.framework.config.ConfigDependencies remoteConfig;
    public final HomepageLocalSourceCarrier homepageAdsUseCase;
    public final AsyncStringProvider cartRepository;

    /**
     * Parameter names do not always match the fields they fill. For example, analyticsTracker goes
     * to authSession, notificationRepository2 to promoRepository, and pixelTracker to
     * deliveryRepository. Every job started here lives in viewModelScope, so all of them stop when
     * the view model is cleared.
     */
    public HomepageViewModel(UserRepository analyticsTracker, ConfigStreams configProvider, HomepageDataProvider localizationProvider, HomepageDataDependencies homepageData, ProductFlowUseCase productFlowUseCase, CartManagementCoroutinesUseCase cartUseCase, CombinedDataUseCase componentUseCase, AbTestPricingUseCase productListUseCase, NotificationRepositoryHolder notificationRepository2, PixelTracker pixelTracker, OnboardingTutorialUseCase onboardingTutorialUseCase, LanguageDependencies languageSettings, LanguageRepositoryHolder languageUseCase, SubmitUserPreferenceUseCase homepageStructureUseCase, HomepageAuthDependencies homepageLayoutUseCase, HomepageDependencies homepageComponentUseCase, ContextSource contextSource, ConfigDependencies configDependencies, cz.ixlatia.framework.config.ConfigDependencies remoteConfigDependencies, HomepageLocalSourceCarrier homepageLocalSourceCarrier, AsyncStringProvider asyncStringProvider) {
        super(new HomepageUiState());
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
        MutableStateFlow<PricingVariantEnum> variantFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(PricingVariantEnum.CONTROL);
        this.loadingState = variantFlow;
        // asLiveData collects only while the LiveData has active observers. The StateFlow keeps
        // its latest value either way.
        this.loadingLiveData = androidx.lifecycle.FlowLiveDataConversions.asLiveData(variantFlow);
        // Each guest-status value from the publisher passes through IsGuestUserCollector. The
        // stream is then paired with IsGuestUserErrorHandler in r_2, and flowOn moves the
        // publisher, the collector and the handler onto contextSource's context instead of the
        // scope's own context.
        kotlinx.coroutines.flow.Flow isGuestUser = kotlinx.coroutines.flow.FlowKt.onEach(kotlinx.coroutines.reactive.ReactiveFlowKt.asFlow(analyticsTracker.isGuestUser()), new IsGuestUserCollector(this));
        IsGuestUserErrorHandler isGuestUserErrorHandler = new IsGuestUserErrorHandler();
        // launchIn returns at once. The collection runs as a job in viewModelScope until the
        // stream ends or the scope is cancelled.
        kotlinx.coroutines.flow.FlowKt.launchIn(kotlinx.coroutines.flow.FlowKt.flowOn(new kotlinx.coroutines.flow.r_2(isGuestUser, isGuestUserErrorHandler), contextSource.getContext()), androidx.lifecycle.ViewModelKt.getViewModelScope(this));
        // These two jobs run on the IO dispatcher, the senior club lookup runs on contextSource's context, and
        // the remaining jobs pass no context of their own.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new ObserveAbTestPricingCoroutine(this));
        // Each launch returns immediately and the jobs run concurrently. The order of the launches
        // does not fix the order they finish in, so none of them may rely on another having
        // completed.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new FetchOnboardingTutorialsContinuation(this));
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), contextSource.getContext(), kotlinx.coroutines.CoroutineStart.DEFAULT, new FetchSeniorClubUrlContinuation(this));
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FetchEnglishLanguageInfoContinuation(this));
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FetchDeprecatedOsBannerEnabledContinuation(this));
        // Unlike the guest stream, this one has no flowOn. cartChanges and
        // CartSyncErrorMessageCollector run in the scope's own context, which for viewModelScope
        // is the main dispatcher.
        kotlinx.coroutines.flow.Flow cartChanges = kotlinx.coroutines.flow.FlowKt.onEach(cartUseCase.cartChanges(), new CartSyncErrorMessageCollector(this));
        kotlinx.coroutines.flow.FlowKt.launchIn(cartChanges, androidx.lifecycle.ViewModelKt.getViewModelScope(this));
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FetchAuthTokenContinuation(this));
    }

    /**
     * Each call starts the structure-refresh and notification-stats jobs plus two new collections.
     * Collections from an earlier call keep running, so a second call collects the same streams
     * twice.
     */
    public final void loadHomepage() {
        // This is the same job that refreshHomepage launches, so both paths fetch the structure
        // the same way.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new HomePageStructureRefresher(this));
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new GetNotificationStatsCoroutine(this));
        HomepageDataDependencies homepageData = this.homepageData;
        // Homepage structure and additional data are joined by HomepageDataCombineLambda;
        // HomepageDataOnEachLambda sees each joined value before HomePageItemsCollector does.
        MutableStateFlow homepageStructure = homepageData.repository.getHomepageStructure();
        // distinctUntilChanged drops an additional-data value equal to the one before it, so
        // combine does not emit again for a repeat.
        kotlinx.coroutines.flow.Flow additionalData = kotlinx.coroutines.flow.FlowKt.distinctUntilChanged(homepageData.homepageDataRepository.getHomepageAdditionalData());
        HomepageDataCombineLambda combineLambda = new HomepageDataCombineLambda();
        // combine waits until both sources have emitted once, then emits on each new value from
        // either one, using the latest value of the other. For example, structure S1 and data D1
        // give one call with S1 and D1, and a later D2 gives a call with S1 and D2.
        kotlinx.coroutines.flow.Flow combinedHomepageData = kotlinx.coroutines.flow.FlowKt.combine(homepageStructure, additionalData, combineLambda);
        HomepageDataOnEachLambda onEachLambda = new HomepageDataOnEachLambda(homepageData);
        // onEachLambda runs for every joined value before distinctUntilChanged. It therefore still
        // sees a value that is then dropped as equal to the previous one, and only changed values
        // reach HomePageItemsCollector.
        kotlinx.coroutines.flow.Flow homepageDataFlow = kotlinx.coroutines.flow.FlowKt.distinctUntilChanged(kotlinx.coroutines.flow.FlowKt.onEach(combinedHomepageData, onEachLambda));
        HomePageItemsCollector homepageDataCollector = new HomePageItemsCollector(this);
        kotlinx.coroutines.flow.Flow collectedHomepageData = kotlinx.coroutines.flow.FlowKt.onEach(homepageDataFlow, homepageDataCollector);
        HomePageItemsErrorHandler homepageDataErrorHandler = new HomePageItemsErrorHandler();
        // This chain has no flowOn. The repositories' flows, both lambdas, the collector and
        // HomePageItemsErrorHandler all run in the scope's own context.
        kotlinx.coroutines.flow.FlowKt.launchIn(new kotlinx.coroutines.flow.r_2(collectedHomepageData, homepageDataErrorHandler), androidx.lifecycle.ViewModelKt.getViewModelScope(this));
        CombinedDataUseCase componentUseCase = this.componentUseCase;
        // The user stream is adapted through the reactive bridge so it can be joined with the
        // delivery updates.
        kotlinx.coroutines.flow.Flow publisherFlow = kotlinx.coroutines.reactive.ReactiveFlowKt.asFlow(componentUseCase.userStore.observeSearchUsers());
        // getHomepageUpdates is already a Flow, so only the user publisher needs the bridge.
        kotlinx.coroutines.flow.Flow sourceFlow = componentUseCase.configStore.getHomepageUpdates();
        DeliveryInfoCombiner combinedDataCombineLambda = new DeliveryInfoCombiner();
        // As with the homepage join, nothing is emitted until both the user stream and the updates
        // have produced a value.
        kotlinx.coroutines.flow.Flow combinedData = kotlinx.coroutines.flow.FlowKt.combine(publisherFlow, sourceFlow, combinedDataCombineLambda);
        // DeliveryInfoErrorHandler wraps the join before the switch to componentUseCase's context,
        // so it handles source failures there; FetchUserDeliveryDataErrorHandler below also covers the
        // collector.
        DeliveryInfoErrorHandler combinedDataCatchLambda = new DeliveryInfoErrorHandler();
        kotlinx.coroutines.flow.Flow combinedDataFlow = kotlinx.coroutines.flow.FlowKt.flowOn(new kotlinx.coroutines.flow.r_2(combinedData, combinedDataCatchLambda),
                componentUseCase.dispatchers.getContext());
        // This collector is added after flowOn, so it runs in the scope's own context, not in
        // componentUseCase's dispatcher context.
        FetchUserDeliveryDataContinuation combinedDataCollector = new FetchUserDeliveryDataContinuation(this);
        kotlinx.coroutines.flow.Flow collectedCombinedData = kotlinx.coroutines.flow.FlowKt.onEach(combinedDataFlow, combinedDataCollector);
        FetchUserDeliveryDataErrorHandler combinedDataErrorHandler = new FetchUserDeliveryDataErrorHandler();
        kotlinx.coroutines.flow.FlowKt.launchIn(new kotlinx.coroutines.flow.r_2(collectedCombinedData, combinedDataErrorHandler), androidx.lifecycle.ViewModelKt.getViewModelScope(this));
    }

    /**
     * Loads the additional data of a component whose section is being shown.
     */
    public final void onBindViewInContinuation(HomepageComponent component) {
        // Each call launches a separate job, so binding the same component again fetches its data
        // again.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FetchAdditionalDataContinuation(this, component));
    }

    /**
     * Fetches the homepage structure again (the retry of the no-connection overlay).
     */
    public final void refreshHomepage() {
        // Launches without waiting, and does not cancel an earlier refresh, so quick repeated
        // retries can run side by side.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new HomePageStructureRefresher(this));
    }

    public final void trackPixelCoroutine(String url) {
        // The url is handed to TrackPixelCoroutine. The method returns before that job runs and
        // gives the caller no result.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new TrackPixelCoroutine(this, url));
    }

    public final void handleShowSundaySale() {
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new HandleShowSundaySaleCoroutine(this));
    }

    public final void addPieceToCartCoroutine(ProductAddData data) {
        // Adds and removes run as independent jobs. A remove launched right after an add is not
        // queued behind it.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new AddPieceToCartCoroutine(this, data));
    }

    public final void submitUserPreferencesCoroutine(cz.ixlatia.app.vm.home.vo.UserPrefSubmitDataVo data) {
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SubmitUserPreferencesCoroutine(this, data));
    }

    /**
     * Closes the order-rating card of the order (the fragment's close on the card).
     */
    public final void closeOrderRatingCoroutine(long orderId) {
        // The orderId goes straight to CloseOrderRatingCoroutine, and this method does not wait
        // for the close to finish.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CloseOrderRatingCoroutine(this, orderId));
    }

    public final void removePieceFromCartCoroutine(ProductRemoveData data) {
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RemovePieceFromCartCoroutine(this, data));
    }

    /**
     * The product a homepage tile shows, with its cart state, premium status and bundles.
     */
    public final androidx.lifecycle.LiveData<Resource<ProductListData>> getProductDetail(long productId) {
        // Every call builds a new product flow and a new LiveData, so calling it twice for one id
        // gives two separate collections. PromotionType.STANDARD, "normal" and an ExpirationLookup
        // over productUseCase are fixed arguments. Passing the scope's context ties the LiveData's
        // collection to the view model's job, so it stops when the view model is cleared.
        return androidx.lifecycle.FlowLiveDataConversions.asLiveData(productUseCase.getProductFlow(productId, PromotionType.STANDARD, "normal", (kotlin.jvm.functions.Function1) new ExpirationLookup(productUseCase)), androidx.lifecycle.ViewModelKt.getViewModelScope(this).getCoroutineContext());
    }
}

/*
 * Backs the user profile screen by turning the user, config, orders, cart and reusable bags
 * repositories into LiveData plus one StateFlow of screen state. Property initialisers build the
 * flows in declaration order, and the init block launches the row-list loop and the user-result
 * collector. It then starts the upcoming orders, reusable bags and address collections, all in
 * viewModelScope, so they stop when the view model is cleared. ordersFlow is the shared state: the
 * row loop writes its items and error, completed-orders loading writes its orders, and state and
 * completedOrders read it. Many streams turn an error into a neutral value such as false or an
 * empty Optional instead of failing.
 */
package cz.ixlatia.app.vm.profile

import app.product.toContactInfo
import app.product.ContactInfo
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.config.CustomerCare
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pictures.PictureUrlSource
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.coroutine.context.ContextSource
import com.sezamo.app.R
import app.legal.CommunicationSettingsProvider
import cz.ixlatia.api.ApiClientConfig
import cz.ixlatia.app.auth.AuthManager
import cz.ixlatia.app.repositories.OrderRepository
import cz.ixlatia.app.repositories.ReusableBagsStatusRepository
import cz.ixlatia.app.repositories.PlaceholdersCache
import cz.ixlatia.app.useCase.SavedCardsHolderUseCase
import cz.ixlatia.app.useCase.CartHolderUseCase
import cz.ixlatia.app.useCase.UserRepositoryUseCase
import cz.ixlatia.app.user.UserRepository2
import cz.ixlatia.app.usecases.order.OrderListUseCase
import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.common.toOptional
import cz.ixlatia.domain.model.User
import cz.ixlatia.domain.model.premium.PremiumBannerBenefits
import cz.ixlatia.domain.model.premium.PremiumState
import cz.ixlatia.domain.repository.ConfigRepository
import cz.ixlatia.domain.repository.HomepageDataRepository
import cz.ixlatia.framework.usecases.mealVouchers.MealVoucherConfigUseCase
import cz.ixlatia.framework.usecases.premium.PremiumDependencies
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.rx2.asFlow
import loyalty.LoyaltyProgram
import orders.OrdersVo
import orders.toOrdersVo
import cz.ixlatia.app.models.order.Orders
import io.reactivex.Flowable
import androidx.compose.animation.core.s_2
import app.premium2.PremiumBannerItem
import app.premium2.PremiumBannerResources
import kotlinx.coroutines.flow.StateFlow
import cz.ixlatia.app.models.Destination
import cz.ixlatia.app.useCase.ProfileAddressFlow
import cz.ixlatia.app.user.cart.CartContext
import cz.ixlatia.app.user.cart.CartRepository
import cz.ixlatia.app.user.cart.DestinationMapper
import io.reactivex.Observable
import org.koin.core.context.GlobalContext
import uistate.UserProfileUiState
import cz.ixlatia.app.models.reusablebags.ReusableBagsStatus
import cz.ixlatia.app.vm.reusablebags.ReusableBagsStatusUiModel as ReusableBagsInfo

/**
 * OptIn covers mapLatest in getUpcomingOrders. userDataCache, mealVouchers and premium are not
 * stored, so they are used only while the property initialisers run.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class UserProfileViewModel(
    val profileUseCase: SavedCardsHolderUseCase,
    val ordersRepository: OrderRepository,
    userDataCache: PlaceholdersCache,
    val homepageDataRepository: HomepageDataRepository,
    val configRepository: ConfigRepository,
    val userRepository: UserRepository2,
    val authManager: AuthManager,
    private val apiService: ApiClientConfig,
    val loadUseCase: UserRepositoryUseCase,
    private val refreshUseCase: CartHolderUseCase,
    mealVouchers: MealVoucherConfigUseCase,
    val resourceProvider: CommunicationSettingsProvider,
    val pictureUrlSource: PictureUrlSource,
    private val reusableBagsRepository: ReusableBagsStatusRepository,
    val orderUseCase: OrderListUseCase,
    premium: PremiumDependencies,
    private val preferences: ContextSource,
) : ViewModel() {

    var hasLoadedReusableBags = false

    /**
     * Held so that getUpcomingOrders can tell whether a collection is still running before it
     * starts another.
     */
    private var upcomingOrdersJob: Job? = null

    private var reusableBagsJob: Job? = null

    /**
     * The one mutable copy of the screen state; state below is the same object typed as read-only,
     * so every write through ordersFlow.update is seen by state's observers.
     */
    val ordersFlow = MutableStateFlow(UserProfileUiState())

    /** The screen's state, as the profile screen observes it. */
    val state: StateFlow<UserProfileUiState> = ordersFlow

    /**
     * Private mutable holder; observers get only the read-only reusableBags view below, and only
     * updateReusableBags writes it.
     */
    private val reusableBagsLiveData = MutableLiveData<Resource<Optional<ReusableBagsInfo>>>()

    val reusableBags: LiveData<Resource<Optional<ReusableBagsInfo>>> = reusableBagsLiveData

    private val addressInfoLiveData = MutableLiveData<Optional<ProfileAddressInfo>>()

    val addressInfo: LiveData<Optional<ProfileAddressInfo>> = addressInfoLiveData

    private val upcomingOrdersLiveData = MutableLiveData<Resource<OrdersVo>>()

    val upcomingOrders: LiveData<Resource<OrdersVo>> = upcomingOrdersLiveData

    /**
     * Emits only when the optional user changes: a present user becomes Optional of
     * Resource.Success, and an absent one stays empty. If the user stream fails, it emits one
     * Optional of Resource.Error with the message and completes; flowOn moves the upstream work
     * onto Dispatchers.Default.
     */
    val userFlow: Flow<Optional<Resource<User>>> = userRepository.observeSearchUsers().asFlow()
        .distinctUntilChanged()
        .map { optionalUser -> optionalUser.map<Resource<User>> { Resource.Success(this) } }
        .map { it }
        .catch { emit(Resource.Error<User>(ErrorSource.THROWABLE, it.message).toOptional()) }
        .flowOn(Dispatchers.Default)

    /**
     * asLiveData collects userFlow separately from the init block's collector, so the user stream
     * is observed twice while both are active.
     */
    val user: LiveData<Optional<Resource<User>>> = userFlow.asLiveData()

    /**
     * Picks the profile premium banner from the user's premium state and the premium benefits
     * response. It is empty when there is no user or no premiumUserInfo, and any error also gives
     * an empty Optional rather than ending the LiveData.
     */
    val premiumBanner: LiveData<Optional<PremiumBannerItem>> = combine(
        userRepository.observeSearchUsers().asFlow(),
        premium(),
    ) { optionalUser: Optional<User>, benefitsResponse: Response<PremiumBannerBenefits> ->
        var premiumBannerVO: PremiumBannerItem? = null
        // The result of map is discarded; the block runs only for its assignment to
        // premiumBannerVO, with this bound to the present user.
        optionalUser.map {
            val currentUser = this
            currentUser.premiumUserInfo?.let { premiumUserInfo ->
                premiumBannerVO = when (premiumUserInfo.premiumState) {
                    // The Active and Canceled banners pass 2 as the first argument and Expired
                    // passes 1; all three use their own title, subtitle and button strings.
                    PremiumState.Active -> PremiumBannerResources(
                        2,
                        R.string.component_profile_premium_banner_active_premium_title,
                        R.string.component_profile_premium_banner_active_premium_sub_title,
                        R.string.component_profile_premium_banner_active_premium_button,
                    )
                    PremiumState.Canceled -> PremiumBannerResources(
                        2,
                        R.string.component_profile_premium_banner_canceled_premium_title,
                        R.string.component_profile_premium_banner_canceled_premium_sub_title,
                        R.string.component_profile_premium_banner_canceled_premium_button,
                    )
                    PremiumState.Expired -> PremiumBannerResources(
                        1,
                        R.string.component_profile_premium_banner_expired_premium_title,
                        R.string.component_profile_premium_banner_expired_premium_sub_title,
                        R.string.component_profile_premium_banner_expired_premium_button,
                    )
                    // Without premium, the banner comes from the benefits response, and it is
                    // null, so the result is empty, when peek() has no value.
                    PremiumState.WithoutPremium -> benefitsResponse.peek()?.let { s_2.e0(it) }
                }
            }
        }
        premiumBannerVO.toOptional()
    }
        .catch { emit(null.toOptional<PremiumBannerItem>()) }
        .asLiveData()

    /**
     * True only when the reusable bags config is enabled and a user is present. For example,
     * enabled true with no user gives false, and a failure in either source gives false instead of
     * an error.
     */
    val reusableBagsConfig: Flow<Boolean> = combine(
        configRepository.reusableBagsConfig!!.map { it!!.enabled == true }.asFlow(),
        userRepository.observeSearchUsers().asFlow().map { !it.isEmpty() }.catch { emit(false) },
    ) { isEnabled, isLoggedIn -> isEnabled && isLoggedIn }
        .catch { emit(false) }

    /**
     * Everything used here must be declared above this block, because properties below it are not
     * yet initialised. viewModelScope's main-immediate dispatcher can start
     * composeUserProfileItemsLoop at once, and that loop reads reusableBagsConfig.
     */
    init {
        viewModelScope.launch {
            composeUserProfileItemsLoop()
        }
        // collect handles one user emission at a time, building a new GetUserResultCoroutine for
        // this view model and invoking it with each value in order.
        viewModelScope.launch { userFlow.collect { GetUserResultCoroutine(this@UserProfileViewModel)(it) } }
        getUpcomingOrders()
        updateReusableBags()
        collectAddressInfo()
    }

    /**
     * True only when the user is a BabyClub loyalty member and the flag is exactly true. flowOf
     * reads babyClubLoyaltyEnabled once at construction, so later changes to that value are not
     * seen here, and errors give false.
     */
    val babyClubLoyalty: LiveData<Boolean> = combine(
        userRepository.isLoyaltyProgramMember(LoyaltyProgram.BabyClub).asFlow(),
        flowOf(configRepository.babyClubLoyaltyEnabled),
    ) { isMember, isEnabled -> isMember && isEnabled == true }
        .distinctUntilChanged()
        .catch { emit(false) }
        .asLiveData(viewModelScope.coroutineContext)

    /**
     * The baby club row: the signed-in user's baby club (the first stored, as the sync keeps one),
     * with the description shown while the club's loyalty programme is on.
     */
    val babyClubInfo: LiveData<Resource<BabyClubInfo>> = userRepository.observeUsers()
        .switchMap { userId -> userRepository.database.getBenefitClubs(userId, app.checkout.model.BenefitClubType.BabyClub) }
        .asFlow()
        .map { BabyClubInfoCombiner().invoke(Optional(it.firstOrNull()), configRepository.babyClubLoyaltyEnabled) }
        .catch { BabyClubInfoErrorHandler().invoke(this, it) }
        .asLiveData(viewModelScope.coroutineContext)

    /**
     * True while a customer care config is present, with repeats dropped. catch sits after flowOn,
     * so the fallback false is emitted on the collector's context.
     */
    val customerCareConfig: LiveData<Boolean> = configRepository.customerCareConfig.map { it != null }.asFlow()
        .distinctUntilChanged()
        .flowOn(Dispatchers.Default)
        .catch { emit(false) }
        .asLiveData(viewModelScope.coroutineContext)

    /**
     * True only for a signed-in user with the meal vouchers module enabled. A failing user stream
     * counts as signed out, because that source emits an empty Optional and combine keeps using
     * its last value.
     */
    val mealVouchers: LiveData<Boolean> = combine(
        userRepository.observeSearchUsers().asFlow().catch { emit(null.toOptional<User>()) },
        mealVouchers().asFlow(),
    ) { optionalUser, mealVouchersConfig -> !optionalUser.isEmpty() to mealVouchersConfig.enabled }
        .map { (isLoggedIn, isModuleEnabled) -> isLoggedIn && isModuleEnabled }
        .distinctUntilChanged()
        .flowOn(Dispatchers.Default)
        .catch { emit(false) }
        .asLiveData(viewModelScope.coroutineContext)

    /** The credits row's balance: the user's credits with the meal vouchers flag, as a Resource. */
    val credits: LiveData<Resource<Credits>> = ResourceSuccessFlow(
        combine(
            userRepository.observeSearchUsers().asFlow().catch { CreditsEmptyFlow().invoke(this, it) },
            mealVouchers().asFlow(),
        ) { optionalUser, mealVouchersConfig -> CreditsCombiner().invoke(optionalUser, mealVouchersConfig) }
    )
        .catch { CreditsErrorHandler().invoke(this, it) }
        .flowOn(Dispatchers.Default)
        .asLiveData(viewModelScope.coroutineContext)

    /**
     * Errors are swallowed without emitting anything, so the LiveData keeps whatever cached value
     * it last held.
     */
    val cachedUserData = userDataCache.valueSubject.asFlow()
        .catch { }
        .flowOn(Dispatchers.Default)
        .asLiveData(viewModelScope.coroutineContext)

    /**
     * onStart starts a completed-orders load each time this LiveData becomes active and collection
     * begins. distinctUntilChanged stops changes to other parts of the state, such as items or the
     * error event, from emitting the same orders again.
     */
    val completedOrders: LiveData<OrdersVo> = ordersFlow
        .onStart { loadCompletedOrders() }
        .map { it.orders }
        .distinctUntilChanged()
        .asLiveData(viewModelScope.coroutineContext)

    /** Starts collecting upcoming orders unless a collection is already running. */
    fun getUpcomingOrders() {
        // A job that has finished, for example after its catch emitted an error and the flow
        // completed, is not active, so a later call starts a fresh collection.
        if (upcomingOrdersJob?.isActive == true) return
        // mapLatest cancels an unfinished conversion when a newer orders resource arrives. onEach
        // runs upstream of flowOn, so it runs on Dispatchers.IO, which is why it uses postValue
        // instead of setting the value directly.
        upcomingOrdersJob = ordersRepository.observeOrders().asFlow()
            .distinctUntilChanged()
            .mapLatest<Resource<Orders>, Resource<OrdersVo>> { orders -> orders.map { toOrdersVo() } }
            .catch { emit(Resource.Error(ErrorSource.THROWABLE, it.message)) }
            .onEach { upcomingOrdersLiveData.postValue(it) }
            .flowOn(Dispatchers.IO)
            .launchIn(viewModelScope)
    }

    /** Starts collecting the reusable bags status unless a collection is already running. */
    fun updateReusableBags() {
        // Same guard as getUpcomingOrders: a second call while the status is still being collected
        // does nothing.
        if (reusableBagsJob?.isActive == true) return
        // Any failure posts a single Resource.Error and ends the job, after which
        // updateReusableBags can be called again to resubscribe.
        reusableBagsJob = MappedResourceFlow(reusableBagsRepository.status.asFlow())
            .catch { emit(Resource.Error(ErrorSource.THROWABLE, it.message)) }
            .onEach { reusableBagsLiveData.postValue(it) }
            .flowOn(Dispatchers.IO)
            .launchIn(viewModelScope)
    }

    /** The address row follows the cart's destination, as the homepage's delivery info does. */
    @Suppress("UNCHECKED_CAST")
    private fun collectAddressInfo() {
        // CartRepository is taken from the global Koin container rather than the constructor, and
        // the cast is unchecked, so a different element type would fail only when values are read.
        val cart = GlobalContext.get().get<CartRepository>().observeCart() as Observable<Optional<CartContext>>
        // With no flowOn, onEach runs on viewModelScope's main dispatcher, so setting the value
        // directly is allowed. Errors end the collection silently, leaving the last address in
        // place.
        ProfileAddressFlow(cart.map(DestinationMapper).asFlow() as Flow<Optional<Destination?>>)
            .catch { }
            .onEach { addressInfoLiveData.value = it }
            .launchIn(viewModelScope)
    }

    private fun loadCompletedOrders() {
        // LoadCompletedOrdersCoroutine changes only the orders, the loading flag and the error
        // event, and leaves the rest of the state as it is.
        // Dispatched, not run at once: the order history row starts this load while the list lays
        // out its rows, and the state it changes redraws the list.
        viewModelScope.launch(Dispatchers.Main) { LoadCompletedOrdersCoroutine(this@UserProfileViewModel)() }
    }

    /**
     * Wraps every Credits value from the inner flow in Resource.Success. It never emits errors
     * itself, so an exception from the inner flow reaches the downstream catch, which is how
     * credits gets its error case.
     */
    private class ResourceSuccessFlow(
        private val flow: Flow<Credits>
    ) : Flow<Resource<Credits>> {

        private class ResourceSuccessCollector(
            private val collector: FlowCollector<Resource<Credits>>
        ) :
            FlowCollector<Credits> {

            override suspend fun emit(value: Credits) {
                collector.emit(Resource.Success(value))
            }
        }

        /**
         * Each collect subscribes to the inner flow anew, so this flow is as cold as the flow it
         * wraps.
         */
        override suspend fun collect(collector: FlowCollector<Resource<Credits>>) {
            flow.collect(ResourceSuccessCollector(collector))
        }
    }

    /**
     * Maps each CustomerCare value of the wrapped flow to ContactInfo with toContactInfo, emitting
     * one output per input in the same order.
     */
    private class CustomerCareFlow(
        private val flow: Flow<CustomerCare>
    ) : Flow<ContactInfo> {

        private class CustomerCareMappingCollector(
            private val collector: FlowCollector<ContactInfo>
        ) :
            FlowCollector<CustomerCare> {

            override suspend fun emit(value: CustomerCare) {
                collector.emit(value.toContactInfo())
            }
        }

        override suspend fun collect(collector: FlowCollector<ContactInfo>) {
            flow.collect(CustomerCareMappingCollector(collector))
        }
    }
}

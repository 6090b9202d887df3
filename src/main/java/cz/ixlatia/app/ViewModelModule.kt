/*
 * Registers a factory for every screen view model with Koin, so Android owners can obtain them
 * without building their dependencies by hand. Each factory block runs only when an owner first
 * asks for its type; later requests from the same owner reuse the retained instance. Inside a
 * block, get() fetches collaborators from the container by type, and params supplies the values
 * the caller passes through parametersOf. Any definition these blocks look up, such as
 * IxlatiaService or the repositories, must be in a module loaded before the view model is
 * requested. If one is missing, the request for that view model fails, not application startup.
 */
package cz.ixlatia.app

import android.content.Context
import android.content.SharedPreferences
import checkout.CheckoutViewModel
import com.squareup.moshi.Moshi
import cz.ixlatia.app.announcement.AnnouncementSupport
import cz.ixlatia.app.document_viewer.ui.DocumentViewerViewModel
import cz.ixlatia.app.ui.delistedfavs.DelistedProductsViewModel
import cz.ixlatia.app.ui.restrictedzone.RestrictedZoneViewModel
import cz.ixlatia.app.vm.AppViewModel
import language.selector.LanguageSelectorViewModel
import cz.ixlatia.app.vm.IxlatiaViewModel
import cz.ixlatia.app.vm.SessionViewModel
import cz.ixlatia.app.vm.address.AddressDetailViewModel
import cz.ixlatia.app.vm.address.AddressEditViewModel
import cz.ixlatia.app.vm.address.AddressListViewModel
import cz.ixlatia.app.vm.address.AddressSearchViewModel
import cz.ixlatia.app.vm.address.AddressSelectionViewModel
import cz.ixlatia.app.vm.address.AddressTokenViewModel
import cz.ixlatia.app.vm.address.AddressViewModel
import cz.ixlatia.app.vm.auth.AuthViewModel
import cz.ixlatia.app.vm.auth.EmailVerificationViewModel
import cz.ixlatia.app.vm.cart.CartViewModel
import cz.ixlatia.app.vm.cart.shoppingLists.CartShoppingListViewModel
import cz.ixlatia.app.vm.categories.CategoryTabViewModel
import cz.ixlatia.app.vm.categories.CategoryViewModel
import cz.ixlatia.app.vm.complaint.pick.ComplaintPickViewModel
import cz.ixlatia.app.vm.complaint.success.ComplaintSuccessViewModel
import cz.ixlatia.app.vm.countryselect.CountrySelectViewModel
import cz.ixlatia.app.vm.credit.CreditViewModel
import cz.ixlatia.app.vm.favorite.FavoriteLoadingViewModel
import cz.ixlatia.app.vm.favorite.FavoriteViewModel
import cz.ixlatia.app.vm.filter.FilterDetailViewModel
import cz.ixlatia.app.vm.filter.FilterListViewModel
import cz.ixlatia.app.vm.filter.FilterViewModel
import cz.ixlatia.app.vm.homepage.HomepageViewModel
import cz.ixlatia.app.vm.homepage.UserPreferencesQuestionnaireViewModel
import cz.ixlatia.app.vm.legal.LegalViewModel
import cz.ixlatia.app.vm.map.MapViewModel
import cz.ixlatia.app.vm.map.PickupViewModel
import cz.ixlatia.app.vm.microsite.MicrositeViewModel
import cz.ixlatia.app.vm.notification.NotificationViewModel
import cz.ixlatia.app.vm.order.OrderListViewModel
import cz.ixlatia.app.vm.order.OrderReviewLoaderViewModel
import cz.ixlatia.app.vm.order.OrderReviewViewModel
import cz.ixlatia.app.vm.order.OrderSuccessViewModel
import cz.ixlatia.app.vm.order.OrderViewModel
import cz.ixlatia.app.vm.orderrating.OrderRatingViewModel
import cz.ixlatia.app.vm.pickuplist.PickupListViewModel
import cz.ixlatia.app.vm.product.ProductDetailViewModel
import cz.ixlatia.app.vm.product.selector.ProductQuantityViewModel
import cz.ixlatia.app.vm.profile.UserProfileViewModel
import cz.ixlatia.app.vm.profile.buyagain.BuyAgainViewModel
import cz.ixlatia.app.vm.profile.cardList.AddCardViewModel
import cz.ixlatia.app.vm.profile.cardList.CardDetailViewModel
import cz.ixlatia.app.vm.profile.cardList.CardListViewModel
import cz.ixlatia.app.vm.profile.orderHistory.OrderHistoryViewModel
import cz.ixlatia.app.vm.reusablebags.ReusableBagsViewModel
import cz.ixlatia.app.vm.search.CategorySearchViewModel
import cz.ixlatia.app.vm.search.NoResultTabViewModel
import cz.ixlatia.app.vm.search.SearchLandingTabViewModel
import cz.ixlatia.app.vm.search.SearchProductTabViewModel
import cz.ixlatia.app.vm.search.SearchViewModel
import cz.ixlatia.app.vm.shoppinglists.AddToShoppingListViewModel
import cz.ixlatia.app.vm.shoppinglists.CreateNewShoppingListViewModel
import cz.ixlatia.app.vm.shoppinglists.PreloadShoppingListViewModel
import cz.ixlatia.app.vm.shoppinglists.ShoppingListActionRenameViewModel
import cz.ixlatia.app.vm.shoppinglists.ShoppingListDetailViewModel
import cz.ixlatia.app.vm.shoppinglists.ShoppingListItemsViewModel
import cz.ixlatia.app.vm.shoppinglists.ShoppingListNameViewModel
import cz.ixlatia.app.vm.shoppinglists.ShoppingListPickerViewModel
import cz.ixlatia.app.vm.shoppinglists.ShoppingListViewModel
import cz.ixlatia.app.vm.shoppinglists.ShoppingListWhispererViewModel
import cz.ixlatia.app.vm.timeslots.TimeslotPreviewViewModel
import cz.ixlatia.app.vm.timeslots.TimeslotsViewModel
import cz.ixlatia.app.vm.topnavigation.TopNavigationViewModel
import cz.ixlatia.app.vm.tutorial.TutorialPageViewModel
import cz.ixlatia.app.vm.tutorial.TutorialViewModel
import info.InfoViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import cz.ixlatia.app.vm.PaymentUriViewModel
import ratings.ProductRatingsService
import app.sort2.SortViewModel
import vouchers.VoucherListViewModel
import voucher.VoucherViewModel

/**
 * Kept internal, so other Gradle modules cannot load it directly; whoever starts Koin must include
 * it alongside the modules that provide the services and repositories looked up below.
 */
internal val viewModelModule = module {
    // The typed locals tell each get() which definition to resolve, because a bare get() can only
    // infer the type from the constructor parameter it fills.
    viewModel<IxlatiaViewModel> {
        val service: IxlatiaService = get()
        val prefs: SharedPreferences = get()
        val bonusCard: BonusCard = get()
        val announcementSupport: AnnouncementSupport = get()
        val mealVouchersRepository: MealVouchersRepository = get()
        // Arguments are passed by position, and the meal vouchers repository goes before
        // announcement support even though it was fetched after it, so a reordered constructor
        // must be matched here.
        IxlatiaViewModel(service, prefs, bonusCard, mealVouchersRepository, announcementSupport)
    }

    viewModel<MapViewModel> {
        // Single-dependency entries like this one infer the looked-up type from the constructor
        // parameter, so changing that parameter's type silently changes which definition Koin
        // resolves.
        MapViewModel(get())
    }

    viewModel<PickupListViewModel> {
        PickupListViewModel(get())
    }

    // Needs the Moshi instance from the container as well as the service and announcement support.
    viewModel<AuthViewModel> {
        val service: IxlatiaService = get()
        val moshi: Moshi = get()
        val announcementSupport: AnnouncementSupport = get()
        AuthViewModel(service, moshi, announcementSupport)
    }

    viewModel<AddressViewModel> {
        AddressViewModel(get())
    }

    viewModel<AddressSearchViewModel> {
        AddressSearchViewModel(get())
    }

    viewModel<AddressListViewModel> {
        AddressListViewModel(get())
    }

    viewModel<AddressEditViewModel> {
        AddressEditViewModel(get())
    }

    viewModel<AppViewModel> {
        AppViewModel(get())
    }

    viewModel<SearchViewModel> {
        SearchViewModel(get())
    }

    viewModel<AddressDetailViewModel> {
        AddressDetailViewModel(get())
    }

    viewModel<TopNavigationViewModel> {
        TopNavigationViewModel(get())
    }

    viewModel<AddressSelectionViewModel> {
        AddressSelectionViewModel(get())
    }

    viewModel<TimeslotPreviewViewModel> {
        TimeslotPreviewViewModel(get())
    }

    viewModel<CardListViewModel> {
        CardListViewModel(get())
    }

    viewModel<CardDetailViewModel> {
        CardDetailViewModel(get())
    }

    viewModel<AddCardViewModel> {
        AddCardViewModel(get())
    }

    viewModel<ReusableBagsViewModel> {
        ReusableBagsViewModel(get())
    }

    viewModel<CountrySelectViewModel> {
        CountrySelectViewModel(get())
    }

    viewModel<InfoViewModel> {
        InfoViewModel(get())
    }

    viewModel<SessionViewModel> {
        SessionViewModel(get())
    }

    viewModel<FilterViewModel> {
        FilterViewModel(get())
    }

    viewModel<FilterListViewModel> {
        FilterListViewModel(get())
    }

    viewModel<FilterDetailViewModel> {
        FilterDetailViewModel(get())
    }

    viewModel<OrderViewModel> {
        OrderViewModel(get())
    }

    viewModel<PaymentUriViewModel> {
        // The explicit type pins the lookup to the UriParser definition.
        val uriParser: UriParser = get()
        PaymentUriViewModel(uriParser)
    }

    viewModel<CheckoutViewModel> {
        CheckoutViewModel(get())
    }

    viewModel<LegalViewModel> {
        LegalViewModel(get())
    }

    viewModel<TutorialPageViewModel> {
        TutorialPageViewModel(get())
    }

    viewModel<CreditViewModel> {
        CreditViewModel(get())
    }

    viewModel<RestrictedZoneViewModel> {
        RestrictedZoneViewModel(get())
    }

    viewModel<OrderReviewViewModel> {
        OrderReviewViewModel(get())
    }

    viewModel<FavoriteViewModel> {
        // Favorite, profile and cart entries share the same lookups by type (FavoriteRepository,
        // CartSerializer, EventsRepository), so they get whatever scope those definitions were
        // given elsewhere.
        val repository: FavoriteRepository = get()
        val serializer: CartSerializer = get()
        val eventsRepository: EventsRepository = get()
        FavoriteViewModel(repository, serializer, eventsRepository)
    }

    viewModel<FavoriteLoadingViewModel> {
        val productsRepository: FavoriteRepository = get()
        FavoriteLoadingViewModel(productsRepository)
    }

    viewModel<OrderListViewModel> {
        val orderRepository: OrderRepository = get()
        OrderListViewModel(orderRepository)
    }

    viewModel<HomepageViewModel> {
        val homepageRepository: HomepageRepository = get()
        HomepageViewModel(homepageRepository)
    }

    viewModel<NotificationViewModel> {
        val notificationsRepository: NotificationsRepository = get()
        NotificationViewModel(notificationsRepository)
    }

    // The widest entry: ten container lookups, each of which must resolve before the view model
    // exists.
    viewModel<CartViewModel> {
        val serializer: CartSerializer = get()
        val cartRepository: CartRepository = get()
        // The local is named like its type, which is allowed because it is only a value here; the
        // reified get<CartPricesRequestFactory>() still resolves by the type argument.
        val CartPricesRequestFactory = get<CartPricesRequestFactory>()
        val cartDataProcessor = get<CartDataProcessor>()
        val telemetryService = get<TelemetryService>()
        val countryProvider = get<CountryProvider>()
        val cartItemsValidator = get<CartItemsValidator>()
        val bonusCardManager = get<BonusCardManager>()
        val announcementSupport = get<AnnouncementSupport>()
        val flagsRepository = get<FlagsRepository>()
        // The ten arguments go in the positions the constructor expects, and the lookup order
        // above is the same as this argument order.
        CartViewModel(
            serializer, cartRepository, CartPricesRequestFactory,
            cartDataProcessor, telemetryService, countryProvider,
            cartItemsValidator, bonusCardManager, announcementSupport, flagsRepository
        )
    }

    // Mixes service, repositories, processors and raw SharedPreferences; the prefs lookup resolves
    // the same SharedPreferences definition IxlatiaViewModel and DocumentViewerViewModel use.
    viewModel<UserProfileViewModel> {
        val service: IxlatiaService = get()
        val announcementSupport: AnnouncementSupport = get()
        val favoriteRepository: FavoriteRepository = get()
        val eventsRepository: EventsRepository = get()
        val profileDataProcessor: ProfileDataProcessor = get()
        val userNotificationManager: UserNotificationManager = get()
        val userRepository: UserRepository = get()
        val prefs: SharedPreferences = get()
        UserProfileViewModel(
            service, announcementSupport, favoriteRepository,
            eventsRepository, profileDataProcessor, userNotificationManager, userRepository, prefs
        )
    }

    // Registered with the view-model DSL, so it is retained per owner like the screen view models
    // and built from the IxlatiaPoints definition.
    viewModel<ProductRatingsService> {
        val ixlatiaPoints: IxlatiaPoints = get()
        ProductRatingsService(ixlatiaPoints)
    }

    viewModel<LanguageSelectorViewModel> {
        val languageProvider: LanguageProvider = get()
        val countryProvider: CountryProvider = get()
        // Resolving Context needs the Android context to have been registered with the container
        // when Koin was started.
        val context: Context = get()
        LanguageSelectorViewModel(languageProvider, countryProvider, context)
    }

    // The tab name comes from the caller at request time; if no String parameter is passed,
    // creation fails.
    viewModel<SearchProductTabViewModel> { params ->
        val searchTabName = params.get<String>()
        SearchProductTabViewModel(searchTabName, get())
    }

    viewModel<CategorySearchViewModel> {
        CategorySearchViewModel(get())
    }

    viewModel<SearchLandingTabViewModel> {
        // Two collaborators, both inferred from the constructor's parameter types.
        SearchLandingTabViewModel(get(), get())
    }

    // The parameter check can see only List, not its element type, so the caller must pass a list
    // that really holds ApiCategory items.
    viewModel<NoResultTabViewModel> { params ->
        val categories = params.get<List<ApiCategory>>()
        NoResultTabViewModel(categories, get())
    }

    viewModel<PickupViewModel> {
        val mapRepository: MapRepository = get()
        PickupViewModel(mapRepository)
    }

    // The runtime email is passed second, after the container dependency, matching the
    // constructor's order.
    viewModel<EmailVerificationViewModel> { params ->
        val email = params.get<String>()
        EmailVerificationViewModel(get(), email)
    }

    viewModel<ComplaintPickViewModel> {
        val service: IxlatiaService = get()
        // The complaint data processor is resolved alongside the service; both are container
        // definitions.
        val dataProcessor: ComplainDataProcessor = get()
        ComplaintPickViewModel(service, dataProcessor)
    }

    viewModel<ComplaintSuccessViewModel> {
        ComplaintSuccessViewModel(get())
    }

    // Three caller parameters and two container lookups; the middle parameter spells out
    // MutableSet<DateSelectionMode>, while the other two take their types from the constructor
    // positions they fill.
    viewModel<TimeslotsViewModel> { params ->
        TimeslotsViewModel(params.get(), params.get<MutableSet<DateSelectionMode>>(), params.get(), get(), get())
    }

    viewModel<MicrositeViewModel> {
        // The second constructor argument is a plain get() inferred from its parameter type.
        val repository: MicrositeRepository = get()
        MicrositeViewModel(repository, get())
    }

    viewModel<OrderRatingViewModel> {
        val repository: OrderRatingRepository = get()
        OrderRatingViewModel(repository)
    }

    viewModel<VoucherListViewModel> {
        val repository: VouchersRepository = get()
        VoucherListViewModel(repository)
    }

    // The destructured lambda reads the caller's parameters by position through component
    // functions: the first must be the order id and the second an Order, which may be null.
    viewModel<VoucherViewModel> { (orderId: String, order: Order?) ->
        val repository: VouchersRepository = get()
        VoucherViewModel(orderId, order, repository)
    }

    viewModel<CategoryViewModel> { params ->
        val productRepository: ProductRepository = get()
        // The caller-supplied value comes first and the product repository second.
        CategoryViewModel(params.get(), productRepository)
    }

    viewModel<CategoryTabViewModel> {
        val categoryRepository = get<CategoryRepository>()
        CategoryTabViewModel(categoryRepository)
    }

    // The status parameter is nullable, so the caller may pass null; it reaches the constructor
    // unchanged.
    viewModel<OrderHistoryViewModel> { params ->
        val status = params.get<String?>()
        OrderHistoryViewModel(status, get())
    }

    viewModel<SortViewModel> {
        val homepageRepository = get<HomepageRepository>()
        SortViewModel(homepageRepository)
    }

    viewModel<ProductDetailViewModel> { params ->
        val productRepository = get<ProductRepository>()
        // Same shape as the category entry: one caller value, then the product repository.
        ProductDetailViewModel(params.get(), productRepository)
    }

    // Three positional caller parameters, all nullable, then two container lookups; passing them
    // in another order binds them to the wrong constructor slots.
    viewModel<OrderSuccessViewModel> { (orderId: String?, orderNoBasket: Boolean?, paymentTransactionId: String?) ->
        OrderSuccessViewModel(orderId, orderNoBasket, paymentTransactionId, get(), get())
    }

    // Two parameters share the String type, so the caller must pass the title before the url;
    // swapping them would not be caught by the types.
    viewModel<DocumentViewerViewModel> { params ->
        val screenTitle = params.get<String>()
        val url = params.get<String>()
        val isCard = params.get<Boolean>()
        val filenameRepository: FilenameRepository = get()
        val prefs: SharedPreferences = get()
        // The bare get() in fourth position is inferred from the constructor, separate from the
        // prefs and filename repository fetched above.
        DocumentViewerViewModel(screenTitle, url, isCard, get(), prefs, filenameRepository)
    }

    viewModel<PreloadShoppingListViewModel> {
        // Both shopping-list repositories are resolved here; several shopping-list entries below
        // share these lookups.
        val shoppingListItemRepository: ShoppingListItemRepository = get()
        val shoppingListsRepository: ShoppingListsRepository = get()
        PreloadShoppingListViewModel(shoppingListItemRepository, shoppingListsRepository)
    }

    viewModel<ShoppingListViewModel> { params ->
        val shoppingListItemRepository: ShoppingListItemRepository = get()
        val shoppingListsRepository: ShoppingListsRepository = get()
        // The caller's value sits between the two repositories in the constructor order.
        ShoppingListViewModel(shoppingListItemRepository, params.get(), shoppingListsRepository)
    }

    viewModel<ShoppingListActionRenameViewModel> { params ->
        ShoppingListActionRenameViewModel(params.get(), get())
    }

    viewModel<ShoppingListWhispererViewModel> {
        // Three dependencies, all inferred from constructor parameter types; the same holds for
        // the detail entry below.
        ShoppingListWhispererViewModel(get(), get(), get())
    }

    viewModel<ShoppingListDetailViewModel> {
        ShoppingListDetailViewModel(get(), get(), get())
    }

    viewModel<AddToShoppingListViewModel> {
        // Five inferred dependencies and no caller parameters.
        AddToShoppingListViewModel(get(), get(), get(), get(), get())
    }

    viewModel<CreateNewShoppingListViewModel> { params ->
        CreateNewShoppingListViewModel(get(), get(), get(), get(), get(), params.get())
    }

    viewModel<ShoppingListPickerViewModel> { params ->
        val repository = get<ShoppingListsRepository>()
        // The caller value comes first, then the shopping lists repository.
        ShoppingListPickerViewModel(params.get(), repository)
    }

    viewModel<TutorialViewModel> { params ->
        val isSingleMode = params.getOrNull<Boolean>() ?: false
        TutorialViewModel(isSingleMode, get())
    }

    viewModel<AddressTokenViewModel> { params ->
        val address = params.get<String?>()
        AddressTokenViewModel(address, get())
    }

    viewModel<BuyAgainViewModel> {
        // The buy-again repository is the only dependency.
        val buyAgainRepository = get<BuyAgainRepository>()
        BuyAgainViewModel(buyAgainRepository)
    }

    viewModel<ProductQuantityViewModel> { params ->
        val shoppingListsRepository: ShoppingListsRepository = get()
        // The caller value comes first; the shopping lists repository goes third, between two
        // inferred lookups.
        ProductQuantityViewModel(params.get(), get(), shoppingListsRepository, get())
    }

    viewModel<DelistedProductsViewModel> { params ->
        val repository: DelistedProductsRepository = get()
        DelistedProductsViewModel(params.get(), repository)
    }

    viewModel<CartShoppingListViewModel> {
        val repository: CartRepository = get()
        // The cart repository comes first and a second, inferred dependency second.
        CartShoppingListViewModel(repository, get())
    }

    viewModel<ShoppingListNameViewModel> {
        // Shopping list name and items entries both need the shopping lists repository, but in
        // different constructor positions.
        val shoppingListsRepository: ShoppingListsRepository = get()
        ShoppingListNameViewModel(shoppingListsRepository, get())
    }

    viewModel<ShoppingListItemsViewModel> {
        val shoppingListsRepository: ShoppingListsRepository = get()
        ShoppingListItemsViewModel(get(), shoppingListsRepository)
    }

    viewModel<OrderReviewLoaderViewModel> {
        // Built with no dependencies or parameters, so requesting it cannot fail on a missing
        // definition.
        OrderReviewLoaderViewModel()
    }

    viewModel<UserPreferencesQuestionnaireViewModel> {
        // Four inferred dependencies; each must have a definition in a loaded module by the time
        // the questionnaire is requested.
        UserPreferencesQuestionnaireViewModel(get(), get(), get(), get())
    }
}

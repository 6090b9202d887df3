package cz.ixlatia.cache

import cz.ixlatia.app.VoucherViewModelDefinition
import voucher.VoucherViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidApplication
import app.coroutine.context.ContextSource
import app.remoteconfig.RemoteConfigDefaults
import android.os.Build
import app.auth.TokenAuthenticator
import cz.ixlatia.api.CartService
import cz.ixlatia.api.CategoryApi
import cz.ixlatia.api.ConnectionSettings
import cz.ixlatia.api.IxlatiaService
import cz.ixlatia.api.NetworkModuleDefinition
import cz.ixlatia.api.StoreApi
import cz.ixlatia.api.StringSource
import cz.ixlatia.app.ActivityContextStoreDefinition
import cz.ixlatia.app.AppConfigProvider
import cz.ixlatia.app.AuthRepositoryDefinition
import cz.ixlatia.app.AuthManagerFactory
import cz.ixlatia.app.AccessTokenProviderDefinition
import cz.ixlatia.app.CartApiFactory
import cz.ixlatia.app.CartRepositoryDefinition
import cz.ixlatia.app.CartReviewDefinition
import cz.ixlatia.app.CartStorageDefinition
import cz.ixlatia.app.ConfigRepositoryDefinition
import cz.ixlatia.app.RemoteConfigSourceDefinition
import cz.ixlatia.app.StoreConfigRepositoryDefinition
import cz.ixlatia.app.CountrySelectViewModelDefinition
import cz.ixlatia.app.ConfigApiDefinition
import cz.ixlatia.app.TenantRepositoryDefinition
import cz.ixlatia.app.RemoteConfigDefaultsFactory
import cz.ixlatia.app.HomepageApiDefinition
import cz.ixlatia.app.HomepageDataRepositoryFactory
import cz.ixlatia.app.IxlatiaViewModelDefinition
import cz.ixlatia.app.IxlatiaApiProvider
import cz.ixlatia.app.LanguagePreferencesDefinition
import cz.ixlatia.app.CountryCodeProviderDefinition
import cz.ixlatia.app.DefaultEnvironmentConstantsDefinition
import cz.ixlatia.app.PremiumBenefitsApiDefinition
import cz.ixlatia.app.data.source.HomepageDataRemoteSourceImpl
import cz.ixlatia.app.repositories.impl.HomepageDataRepositoryImpl
import cz.ixlatia.app.vm.IxlatiaViewModel
import cz.ixlatia.api.HomepageService
import cz.ixlatia.api.premium.PremiumBenefitsApiService
import cz.ixlatia.domain.repository.HomepageDataRepository
import cz.ixlatia.domain.source.HomepageDataRemoteSource
import org.koin.core.module.dsl.singleOf
import cz.ixlatia.app.TokenAuthenticatorDefinition
import cz.ixlatia.app.UserRepositoryProvider
import cz.ixlatia.app.auth.AuthManager
import cz.ixlatia.app.auth.AuthRepository
import cz.ixlatia.app.repositories.StoreConfigRepository
import cz.ixlatia.app.user.UserRepository2
import cz.ixlatia.app.user.cart.CartManager
import cz.ixlatia.app.user.cart.CartManagerImpl
import cz.ixlatia.app.user.cart.CartRepository
import cz.ixlatia.app.user.cart.storage.CartStorage
import cz.ixlatia.app.vm.countryselect.CountrySelectViewModel
import cz.ixlatia.common.LabelProvider
import cz.ixlatia.domain.model.config.EnvironmentConstants
import cz.ixlatia.domain.repository.ConfigRepository
import cz.ixlatia.domain.source.ApiConfigRemoteSource
import cz.ixlatia.domain.source.ConfigRemoteSource
import cz.ixlatia.framework.ApiConfigRemoteSourceDefinition
import cz.ixlatia.framework.config.ConfigRepositoryImpl
import cz.ixlatia.framework.config.CountryDatabaseSource
import java.util.concurrent.TimeUnit
import okhttp3.CookieJar
import org.koin.androidx.viewmodel.dsl.viewModel
import storage.PrefsHolder
import cz.ixlatia.common.PaletteProvider
import cz.ixlatia.framework.CacheStoreDefinition
import cz.ixlatia.framework.ContextHolderDefinition
import cz.ixlatia.framework.sources.CacheRegistry
import errors.CacheStore
import settings.HomepageSettings
import settings.TenantStore
import pn.HelpViewModel
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

object CacheFeatureModule: PaletteProvider {
    /**
     * What the launcher's view models take, from the project's definitions, held here while the
     * module files that name them (UseCaseModule, ViewModelModule) are out of the build; the
     * network module with the connection settings of this build. The repositories the blocks below
     * name are RepositoryModuleDefinition's (AppModules' repository layer).
     */
    override val primary: Module?
        get() = module {
            single<CacheStore>(definition = CacheStoreDefinition())
            NetworkModuleDefinition(
                ConnectionSettings(timeoutUnit = TimeUnit.SECONDS, cookieJar = CookieJar.NO_COOKIES, platformVersion = Build.VERSION.SDK_INT)
            )(this)
            viewModel<CountrySelectViewModel>(definition = CountrySelectViewModelDefinition())
            viewModel<IxlatiaViewModel>(definition = IxlatiaViewModelDefinition())
            // the voucher success screen's view model, from the message and credits it is opened with
            viewModel<VoucherViewModel> { params -> VoucherViewModelDefinition(this, params) as VoucherViewModel }
            // the apply-voucher screen's view model: the code and gift type it is opened with, on the voucher repository
            viewModel<voucher.ApplyVoucherViewModel> { (code: String?, giftType: String?) -> voucher.ApplyVoucherViewModel(code, giftType, get()) }
            // a microsite's content, MicrositeApi to the use case MicrositeViewModel takes
            single<cz.ixlatia.domain.repository.MicrositeRepository>(definition = cz.ixlatia.framework.MicrositeRepositoryDefinition())
            factory<cz.ixlatia.framework.usecases.microsite.MicrositeProvider> { cz.ixlatia.framework.LoadMicrositeUseCaseDefinition()(this, it) as cz.ixlatia.framework.usecases.microsite.MicrositeProvider }
            // Top navigation (categories landing)
            factory<errors.TopNavigationUseCase> { params -> cz.ixlatia.app.TopNavigationUseCaseDefinition()(this, params) as errors.TopNavigationUseCase }
            viewModel<cz.ixlatia.app.vm.topnavigation.TopNavigationViewModel>(definition = cz.ixlatia.app.TopNavigationViewModelDefinition())
            viewModel<HelpViewModel>(definition = cz.ixlatia.app.ConfigRepositoryViewModelDefinition())
            // analytics: the Firebase tracker, made at start and registered under its name with the app's tracker; the placeholders cache
            single<analytics.AnalyticsTracker>(createdAtStart = true) { analytics.AnalyticsTracker(androidApplication(), get<LabelProvider>() as cz.ixlatia.app.source.CountryCodeProviderImpl).also { app.analytics.AnalyticsTracker.listeners[it.name] = it } }
            // Products: ProductRepository on its caches and remote sources (product part)
            // Address type screen: the placeholders (address benefits) and the pickup-point flag
            viewModel<cz.ixlatia.app.vm.address.DestinationViewModel>(definition = cz.ixlatia.app.AddressSelectionViewModelDefinition())
            // Order history and order detail: OrderApi through OrderService and OrderRepository to
            // their use cases and view models (the order id is the detail's parameter)
            factory<cz.ixlatia.app.usecases.order.OrderListUseCase> { params -> cz.ixlatia.app.CompletedOrderUseCaseFactory()(this, params) as cz.ixlatia.app.usecases.order.OrderListUseCase }
            factory<cz.ixlatia.app.usecases.order.OrderDependencies>(definition = cz.ixlatia.app.OrderDependenciesFactory())
            factory<cz.ixlatia.app.usecases.order.OrderCommandUseCase>(definition = cz.ixlatia.app.OrderCommandUseCaseFactory())
            factory<cz.ixlatia.framework.config.ConfigStreams>(definition = cz.ixlatia.app.ConfigProviderFactory())
            factory<cz.ixlatia.framework.usecases.config.ConfigProviderUseCase>(definition = cz.ixlatia.framework.ConfigProviderUseCaseDefinition())
            viewModel<cz.ixlatia.app.vm.order.OrderListViewModel>(definition = cz.ixlatia.app.OrderListViewModelDefinition())
            viewModel<cz.ixlatia.app.vm.profile.orderHistory.OrderHistoryViewModel> { params -> cz.ixlatia.app.OrderHistoryViewModelDefinition(this, params) as cz.ixlatia.app.vm.profile.orderHistory.OrderHistoryViewModel }
            // Buying an order again (the order id is its parameter)
            factory<cz.ixlatia.app.usecases.order.OrderRepositoryHolder> { cz.ixlatia.app.OrderRepositoryHolderDefinition()(this, it) as cz.ixlatia.app.usecases.order.OrderRepositoryHolder }
            viewModel<cz.ixlatia.app.vm.profile.buyagain.BuyAgainViewModel>(definition = cz.ixlatia.app.BuyAgainViewModelDefinition)
            // The order detail screen's activity-wide view models: the time-slot change result and the
            // URI handed back to the main content
            viewModel<cz.ixlatia.app.vm.timeslots.TimeSlotsViewModel>(definition = cz.ixlatia.app.TimeslotsDefaultViewModelDefinition())
            viewModel<cz.ixlatia.app.vm.PaymentUriViewModel>(definition = cz.ixlatia.app.PaymentUriViewModelDefinition())


            // microsite: the use cases its view model takes. The view model (MicrositeViewModelDefinition),
            // ProductFlowUseCase (ProductFlowUseCaseDefinition), the cart use case
            // (CartManagementUseCaseDefinition) and the domain CartService (CartRepositoryAdapter) are not defined
            // here yet: they need a ProductDataSource, a domain UserRepository, an app.cart.CartRepository
            // and a CartItemApi, which no class in the build implements
            factory<cz.ixlatia.framework.usecases.product.AbTestPricingUseCase>(definition = cz.ixlatia.app.AbTestPricingUseCaseFactory())
            factory<cz.ixlatia.framework.usecases.product.ProductRepositoryHolder>(definition = cz.ixlatia.app.ProductRepositoryHolderFactory())
            factory<cz.ixlatia.app.usecases.ConfigAuthUseCase> { params -> cz.ixlatia.app.ConfigAuthUseCaseFactory()(this, params) as cz.ixlatia.app.usecases.ConfigAuthUseCase }
            // Addresses (address part): AddressApi through DestinationService to DestinationRepository; the
            // address list, the address success screen and the destination choice the activity shares
            viewModel<cz.ixlatia.app.vm.address.AddressListViewModel> { cz.ixlatia.app.vm.address.AddressListViewModel(get(), get(), get()) }
            viewModel<cz.ixlatia.app.vm.address.AddressConfigInputsViewModel> { cz.ixlatia.app.vm.address.AddressConfigInputsViewModel(get(), get(), get()) }
            // Search, the no-result tab: CategoryNavigationApi through the search category sources and
            // repository to NoResultCategoryUseCase and the tab's view model (its tab is the parameter)
            factory<cz.ixlatia.framework.usecases.search.NoResultCategoryProvider> { cz.ixlatia.app.NoResultCategoryUseCaseFactory()(this, it) as cz.ixlatia.framework.usecases.search.NoResultCategoryProvider }
            viewModel<cz.ixlatia.app.vm.search.NoResultTabViewModel>(definition = cz.ixlatia.app.NoResultViewModelDefinition)
            // the pickup map: the pickup points (DeliveryTimesCache, the name its callers give PickupPointRepository)
            // and the map's view model, with the sheet heights and the place its screen passes
            viewModel<cz.ixlatia.app.vm.map.PickupViewModel>(definition = cz.ixlatia.app.PickupViewModelDefinition)
            // Shopping list screen (product part): ShoppingListApi through its service, remote source and
            // repository; the tutorial flag. The list's view model (ShoppingListViewModelWithProductDefinition)
            // waits on the product rows' flow use case (ProductFlowUseCaseBundle), whose ProductDataSource,
            // UserRepository and cart data source are not in the build yet
            // The profile screen's use cases (UserProfileViewModel's definition comes with the
            // settings, domain user and reusable bags status repositories and the communication
            // settings provider, none of which has an implementation in the build yet)
            factory<cz.ixlatia.framework.usecases.premium.PremiumDependencies> { cz.ixlatia.app.PremiumPurchaseUseCaseDefinition()(this, it) as cz.ixlatia.framework.usecases.premium.PremiumDependencies }
            factory<cz.ixlatia.framework.usecases.mealVouchers.MealVoucherConfigUseCase>(definition = cz.ixlatia.framework.MealVoucherConfigUseCaseDefinition())
            // The meal vouchers' top-up: its view model, use cases, repository, remote source and API
            viewModel<cz.ixlatia.app.vm.MealVouchersViewModel> { cz.ixlatia.app.MealVouchersViewModelFactory()(this, it) as cz.ixlatia.app.vm.MealVouchersViewModel }
            factory<cz.ixlatia.framework.usecases.mealVouchers.MealVoucherCanceller> { cz.ixlatia.app.MealVoucherCancellerDefinition()(this, it) as cz.ixlatia.framework.usecases.mealVouchers.MealVoucherCanceller }
            cz.ixlatia.framework.mealVoucherUseCaseModule(this)
            cz.ixlatia.framework.mealVouchersUseCaseModule(this)
            cz.ixlatia.framework.configUseCaseModule(this)
            factory<app.domain.ResponseFlowUseCase> { cz.ixlatia.app.RefreshCreditStatusUseCaseDefinition()(this, it) as app.domain.ResponseFlowUseCase }
            // Address input and pickup list (address part): the input's view model, on the destination
            // repository and the user
            viewModel<cz.ixlatia.app.vm.address.AddressInputViewModel> { params -> cz.ixlatia.app.AddressViewModelFactory2()(this, params) as cz.ixlatia.app.vm.address.AddressInputViewModel }
            // the pickup list's view model, on the pickup points (DeliveryTimesCache) and the destinations
            viewModel<cz.ixlatia.app.vm.pickuplist.PickupListViewModel> { params -> cz.ixlatia.app.PickupListViewModelDefinition().invoke(this, params) }
            // Order success (ordersuccess part): the support view model, the app-rating store, the
            // promotion banners' video player, the share banner (MobileApi member-get-member) and the
            // tracking pixels; OrderSuccessViewModel (OrderSuccessViewModelFactory, the summary its parameter)
            // with its banners' use case (OrderSuccessBannersUseCaseDefinition) on OrderSuccessRepositoryImpl,
            // whose OrderSource (RemoteOrderSource) is in SourcesModules
            viewModel<cz.ixlatia.app.vm.SupportViewModel>(definition = cz.ixlatia.app.SupportViewModelFactory())
            single<cz.ixlatia.domain.repository.OrderSuccessRepository> { cz.ixlatia.framework.repositories.OrderSuccessRepositoryImpl(orderSource = get()) }
            factory<cz.ixlatia.framework.usecases.order.GetOrderSuccessBannersUseCase>(definition = cz.ixlatia.framework.OrderSuccessBannersUseCaseDefinition())
            viewModel<cz.ixlatia.app.vm.order.OrderSuccessViewModel> { params -> cz.ixlatia.app.OrderSuccessViewModelFactory(this, params) as cz.ixlatia.app.vm.order.OrderSuccessViewModel }
            single<sharing.ShareBannerModule>(definition = cz.ixlatia.app.ShareBannerModuleFactory())
            factory<tracking.PixelTracker> { cz.ixlatia.framework.PixelTrackerDefinition()(this, it) as tracking.PixelTracker }
            // Order review (orderreview part): the checkout OrderApi through OrderReviewService and the
            // order review remote source to OrderReviewRepository
            // Sources (sources part): prices and stocks on their caches and remote sources, the products'
            // user data and favourites, ProductDataSource (ProductListUseCaseImpl on ProductDataAssembler),
            // the domain UserRepository, app.cart.CartRepository (CartDataSourceImpl) and CartItemApi
            // (TrackCartChangeUseCaseImpl); then the product-flow and cart use cases and the microsite and
            // shopping-list view models that take them
            single<cz.ixlatia.framework.repositories.ProductUserDataRepository>(definition = cz.ixlatia.framework.ProductUserDataRepositoryDefinition())
            factory<cz.ixlatia.framework.usecases.product.ProductScopeHolder>(definition = cz.ixlatia.framework.ProductUserDataUseCaseDefinition())
            cz.ixlatia.framework.productListModule(this)
            single<cz.ixlatia.framework.usecases.product.ProductDataSource> { cz.ixlatia.app.ProductStockUseCaseDefinition()(this, it) as cz.ixlatia.framework.usecases.product.ProductDataSource }
            factory<cz.ixlatia.framework.usecases.product.ProductListUseCase> { cz.ixlatia.app.ProductListUseCaseFactory()(this, it) as cz.ixlatia.framework.usecases.product.ProductListUseCase }
            factory<cz.ixlatia.framework.usecases.cart.CartItemApi> { cz.ixlatia.app.TrackCartChangeUseCaseFactory()(this, it) as cz.ixlatia.framework.usecases.cart.CartItemApi }
            single<cz.ixlatia.framework.usecases.cart.CartService> { cz.ixlatia.framework.usecases.cart.CartRepositoryAdapter(get()) }
            factory<cz.ixlatia.framework.usecases.product.ProductFlowUseCase>(definition = cz.ixlatia.framework.ProductFlowUseCaseDefinition())
            factory<cz.ixlatia.framework.usecases.cart.CartManagementCoroutinesUseCase>(definition = cz.ixlatia.framework.CartManagementUseCaseDefinition())
            viewModel<cz.ixlatia.app.vm.microsite.MicrositeViewModel> { params -> cz.ixlatia.app.MicrositeViewModelDefinition(this, params) }
            factory<cz.ixlatia.framework.usecases.product.ProductFlowUseCaseBundle> { cz.ixlatia.app.ProductDetailsUseCaseDefinition()(this, it) as cz.ixlatia.framework.usecases.product.ProductFlowUseCaseBundle }
            viewModel<cz.ixlatia.app.vm.shoppinglists.ShoppingListViewModel>(definition = cz.ixlatia.app.ShoppingListViewModelWithProductDefinition)
            // auth: the login dashboard's and the forgotten-password screen's view model
            viewModel<cz.ixlatia.app.vm.auth.AuthViewModel>(definition = cz.ixlatia.app.AuthViewModelDefinition())
            // Cart (cart part): the upsells (UpsellCache, the remote source on MobileApi, CachedUpsellRepository,
            // CartUpsellProviderImpl), the cart's product, connection and tutorial use cases, the cart's view
            // model and the quantity picker's
            factory<cz.ixlatia.framework.usecases.cart.CartUpsellProvider> { cz.ixlatia.app.CartUpsellProviderDefinition()(this, it) as cz.ixlatia.framework.usecases.cart.CartUpsellProvider }
            factory<cz.ixlatia.framework.usecases.cart.CartProductsUseCase> { cz.ixlatia.app.CartProductUseCaseDefinition()(this, it) as cz.ixlatia.framework.usecases.cart.CartProductsUseCase }
            factory<cz.ixlatia.framework.usecases.tutorial.TutorialUseCase> { cz.ixlatia.app.TutorialUseCaseDefinition()(this, it) as cz.ixlatia.framework.usecases.tutorial.TutorialUseCase }
            viewModel<cz.ixlatia.app.vm.cart.CartViewModel>(definition = cz.ixlatia.app.CartViewModelDefinition())
            viewModel<cz.ixlatia.app.vm.product.selector.ProductQuantityViewModel>(definition = cz.ixlatia.app.ProductQuantityViewModelFactory())
            // Order review (orderreview part): the time slot service, and the submit and direct-payment use
            // cases of the order review view model's delegate
            factory { cz.ixlatia.app.usecases.order.SubmitOrderUseCase(get(), get()) }
            factory<cz.ixlatia.app.usecases.order.SubmitDirectPaymentRedirectUseCaseImpl>(definition = cz.ixlatia.app.SubmitDirectPaymentRedirectUseCaseFactory()) bind cz.ixlatia.framework.usecases.order.OrderSummaryProvider::class
            viewModel<cz.ixlatia.app.vm.order.OrderReviewLoaderViewModel>(definition = cz.ixlatia.app.OrderReviewLoaderViewModelDefinition())
            // The card payment of the Adyen drop-in (CheckoutAdyenService) goes to the shop through this repository
            // Search: the favourite-loading view model the tabs share, the category tab, and the search
            // API with its remote source.
            viewModel<cz.ixlatia.app.vm.favorite.FavoriteLoadingViewModel>(definition = cz.ixlatia.app.FavoriteLoadingViewModelDefinition())
            viewModel<cz.ixlatia.app.vm.search.CategorySearchViewModel>(definition = cz.ixlatia.app.CategorySearchViewModelFactory)
            // Search: the history database, the search use case over SearchRepositoryImpl with its
            // next-best-products source, the company hits, the landing tab's recommendations, the filter
            // sources, and the screen's, tabs' and filter sheets' view models
            factory<cz.ixlatia.framework.usecases.search.SearchUseCases> { cz.ixlatia.app.GlobalSearchUseCaseDefinition()(this, it) as cz.ixlatia.framework.usecases.search.SearchUseCases }
            factory<cz.ixlatia.framework.usecases.search.CompanyCategoryProvider> { cz.ixlatia.app.CompanyCategoryUseCaseDefinition()(this, it) as cz.ixlatia.framework.usecases.search.CompanyCategoryProvider }
            factory<cz.ixlatia.framework.usecases.search.RecommendedSearchProvider> { cz.ixlatia.app.SearchRecommendedUseCaseDefinition()(this, it) as cz.ixlatia.framework.usecases.search.RecommendedSearchProvider }
            single<app.filter.FilterCountSource> { cz.ixlatia.framework.FilterSearchDefinition()(this, it) as app.filter.FilterCountSource }
            viewModel<cz.ixlatia.app.vm.search.SearchViewModel>(definition = cz.ixlatia.app.SearchViewModelDefinition())
            viewModel<cz.ixlatia.app.vm.search.SearchProductTabViewModel> { cz.ixlatia.app.SearchProductTabViewModelFactory(this, it) }
            viewModel<cz.ixlatia.app.vm.search.SearchLandingTabViewModel>(definition = cz.ixlatia.app.SearchLandingViewModelDefinition)
            viewModel<cz.ixlatia.app.vm.filter.ProductSearchFilter>(definition = cz.ixlatia.app.ProductSearchFilterDefinition())
            viewModel<cz.ixlatia.app.vm.filter.PharmacySearchFilter>(definition = cz.ixlatia.app.PharmacySearchFilterDefinition())
            // A category's filter: its remote source, results cache and repository to the filter sheets' view model
            single<app.filter.FilterRepository> { cz.ixlatia.framework.FilterCategoryDefinition()(this, it) as app.filter.FilterRepository }
            viewModel<cz.ixlatia.app.vm.filter.FilterViewModel> { cz.ixlatia.app.FilterViewModelFactory()(this, it) as cz.ixlatia.app.vm.filter.FilterViewModel }
            // Favourites (cart part): ComponentApi through its service, remote source and repository to the
            // component use cases, the product-detail use case (favourite toggle) and the favourites' view model
            factory<cz.ixlatia.framework.usecases.component.ComponentFetcher> { cz.ixlatia.framework.ComponentFetcherDefinition()(this, it) as cz.ixlatia.framework.usecases.component.ComponentFetcher }
            factory<cz.ixlatia.framework.usecases.product.ComponentRepositoryWithExecutor> { cz.ixlatia.app.ComponentRepositoryWithExecutorDefinition()(this, it) as cz.ixlatia.framework.usecases.product.ComponentRepositoryWithExecutor }
            factory<cz.ixlatia.framework.usecases.product.ProductDetailUseCase>(definition = cz.ixlatia.framework.ProductListUseCaseDefinition())
            viewModel<cz.ixlatia.app.vm.favorite.FavoriteViewModel>(definition = cz.ixlatia.app.FavoriteViewModelDefinition())
            // The delisted favourites: the favourites repository's bag and the screen's view model
            factory<cz.ixlatia.app.ui.delistedfavs.DelistedFavsDependencies>(definition = cz.ixlatia.app.DelistedFavoritesFactory())
            viewModel<cz.ixlatia.app.ui.delistedfavs.DelistedProductsViewModel> { cz.ixlatia.app.DelistedFavoritesViewModelFactory()(this, it) as cz.ixlatia.app.ui.delistedfavs.DelistedProductsViewModel }
            // Product detail (its use case is in the favourites' block above)
            factory<cz.ixlatia.framework.usecases.product.ProductRepositoryWithExecutor>(definition = cz.ixlatia.framework.ProductRepositoryWithExecutorDefinition())
            factory<cz.ixlatia.framework.usecases.product.ProductRepositoryProvider> { cz.ixlatia.app.ProductRepositoryProviderDefinition()(this, it) as cz.ixlatia.framework.usecases.product.ProductRepositoryProvider }
            // Its tabs: the composition on its cache and remote source, the repositories the tabs
            // read (ProductFactoryDefinition) and the layout A/B test (ProductDetailLayoutAbTestRepositoryFactory)
            factory<cz.ixlatia.framework.usecases.product.ProductRepositories> { cz.ixlatia.framework.ProductFactoryDefinition(this, it) as cz.ixlatia.framework.usecases.product.ProductRepositories }
            viewModel<cz.ixlatia.app.vm.product.ProductDetailViewModel>(definition = cz.ixlatia.app.ProductDetailViewModelFactory)
            // The document viewer: its downloader on its own OkHttp client, and the view model
            // (the document's address and title its parameters)
            single<app.download.DocumentDownloader>(definition = cz.ixlatia.app.DocumentDownloaderDefinition) bind app.files.FileFetcher::class
            factory<files.FileDownloader> { cz.ixlatia.app.FileDownloaderFactory()(this, it) as files.FileDownloader }
            viewModel<cz.ixlatia.app.document_viewer.ui.DocumentViewerViewModel> { cz.ixlatia.app.DocumentViewerViewModelFactory(this, it) as cz.ixlatia.app.document_viewer.ui.DocumentViewerViewModel }
            viewModel<app.sort2.SortViewModel>(definition = cz.ixlatia.app.SortParamsViewModelFactory)
            // Cart conflicts (timeslots part): the cart's destination and the repository that sets the new one
            viewModel<cz.ixlatia.app.vm.address.AddressDestinationViewModel> { cz.ixlatia.app.vm.address.AddressDestinationViewModel(get(), get()) }
            // Premium: the wrapper's member-or-not flag
            viewModel<flags.FlagsViewModel>(definition = cz.ixlatia.app.FlagsViewModelFactory())
            // Restricted zone and address failure (address part): the restricted zone screen reads the
            // config; the failure screen's view model takes the e-mail, the address id and whether
            // pickup points are offered, in that order
            viewModel<cz.ixlatia.app.ui.restrictedzone.RestrictedZoneViewModel>(definition = cz.ixlatia.app.RestrictedZoneViewModelFactory())
            viewModel<cz.ixlatia.app.vm.address.AddressTokenViewModel>(definition = cz.ixlatia.app.AddressTokenViewModelFactory)
            // Profile (profile part): legal documents (LegalDocumentsApi through UserApi, remote source and cache, repository,
            // source and loader) and the saved payment cards (SavedCardsRepositoryImpl is the SavedCardsRepository)
            single<cz.ixlatia.framework.repositories.LegalDocumentsRepositoryImpl>(definition = cz.ixlatia.framework.LegalDocumentsRepositoryImplDefinition()) bind cz.ixlatia.domain.repository.LegalDocumentsRepository::class
            factory<app.legal.LegalDocumentsSource> { cz.ixlatia.framework.RepositoryLegalDocumentsSourceDefinition()(this, it) as app.legal.LegalDocumentsSource }
            factory<app.legal.LegalDocumentsLoader> { cz.ixlatia.framework.LegalDocumentsLoaderDefinition()(this, it) as app.legal.LegalDocumentsLoader }
            viewModel<cz.ixlatia.app.vm.legal.LegalDocumentsViewModel>(definition = cz.ixlatia.app.LegalViewModelDefinition())
            viewModel<cz.ixlatia.app.vm.profile.cardList.CardListLoaderViewModel>(definition = cz.ixlatia.app.CardListLoaderViewModelDefinition())
            viewModel<cz.ixlatia.app.vm.profile.cardList.CardListViewModel>(definition = cz.ixlatia.app.CardListViewModelDefinition())
            viewModel<cz.ixlatia.app.vm.profile.cardList.PaymentCardListViewModel>(definition = cz.ixlatia.app.PaymentCardListViewModelDefinition())
            // The profile's view model: its settings, user, reusable-bags and communication-settings use cases
            factory<cz.ixlatia.app.useCase.SavedCardsHolderUseCase> { cz.ixlatia.app.SavedCardsHolderUseCaseDefinition()(this, it) as cz.ixlatia.app.useCase.SavedCardsHolderUseCase }
            factory<app.legal.CommunicationSettingsProvider> { cz.ixlatia.app.CommunicationSettingsUseCaseFactory()(this, it) }
            // Reusable bags (bags part): the bags screen's view model on the status, the placeholders' advantages and the user
            viewModel<cz.ixlatia.app.vm.profile.UserProfileViewModel>(definition = cz.ixlatia.app.ProfileViewModelDefinition())
            // The credits screen the profile's credits row opens
            viewModel<cz.ixlatia.app.vm.credit.CreditViewModel>(definition = cz.ixlatia.app.CreditViewModelFactory())
            // Homepage (announcements part): the closed-announcement store, the time slots, the homepage
            // repository on its remote, local and cache sources, notifications, language, system and
            // config, the use cases HomepageViewModel takes, and the server bottom-sheet message
            // Delivery slots (slots part): the slot use cases on TimeSlotRepository and the slot screen's view model
            factory<cz.ixlatia.app.usecases.timeslots.TimeslotsUpdateDependencies> { cz.ixlatia.app.TimeslotsUpdateDependenciesFactory()(this, it) as cz.ixlatia.app.usecases.timeslots.TimeslotsUpdateDependencies }
            factory<cz.ixlatia.app.usecases.timeslots.TimeslotsFetchDependencies> { cz.ixlatia.app.TimeslotsFetchDependenciesFactory()(this, it) as cz.ixlatia.app.usecases.timeslots.TimeslotsFetchDependencies }
            factory<cz.ixlatia.app.usecases.timeslots.TimeslotsSelectDependencies>(definition = cz.ixlatia.app.TimeslotsSelectDependenciesFactory())
            factory<cz.ixlatia.app.usecases.timeslots.TimeslotsReleaseDependencies> { cz.ixlatia.app.TimeslotsReleaseDependenciesFactory()(this, it) as cz.ixlatia.app.usecases.timeslots.TimeslotsReleaseDependencies }
            factory<cz.ixlatia.app.usecases.timeslots.TimeslotsReserveDependencies>(definition = cz.ixlatia.app.TimeslotsReserveDependenciesFactory())
            factory<cz.ixlatia.app.usecases.destination.DestinationSettingsDependencies>(definition = cz.ixlatia.app.DestinationUseCaseFactory())
            // the slot screen's keep-in-cart call (KeepProductInCartUseCaseImpl on the cart holder)
            factory<cz.ixlatia.framework.usecases.cart.CartSyncApi> { cz.ixlatia.app.KeepProductInCartUseCaseDefinition()(this, it) as cz.ixlatia.framework.usecases.cart.CartSyncApi }
            viewModel<cz.ixlatia.app.vm.timeslots.TimeslotsViewModel>(definition = cz.ixlatia.app.TimeslotsViewModelDefinition)
            // Aftersale (aftersale part): the order rating (its repository on the rating API above; the
            // view model takes the order id, hash and preselected stars)
            viewModel<cz.ixlatia.app.vm.orderrating.OrderRatingViewModel>(definition = cz.ixlatia.app.OrderRatingViewModelDefinition())
            // complaints: ComplaintApi (held as RecipeApi in ApiHolder) and the pick screen's view model
            viewModel<cz.ixlatia.app.vm.complaint.pick.ComplaintPickViewModel>(definition = cz.ixlatia.app.ComplaintPickViewModelDefinition)
            // the success screen's view model (claim id, charity name, premium compensation)
            viewModel<cz.ixlatia.app.vm.complaint.success.ComplaintSuccessViewModel> { cz.ixlatia.app.ComplaintSuccessViewModelFactory(this, it) as cz.ixlatia.app.vm.complaint.success.ComplaintSuccessViewModel }
            // the notification inbox (inbox part): its list and read calls on the repository above, and its view model
            factory<notifications.NotificationListApi> { cz.ixlatia.app.NotificationListApiFactory()(this, it) as notifications.NotificationListApi }
            factory<notifications.NotificationReadApi> { cz.ixlatia.app.NotificationReadApiFactory()(this, it) as notifications.NotificationReadApi }
            viewModel<cz.ixlatia.app.vm.notification.NotificationViewModel> { cz.ixlatia.app.NotificationViewModelFactory()(this, it) as cz.ixlatia.app.vm.notification.NotificationViewModel }
            single<cz.ixlatia.app.source.SessionStoreHolder>(definition = cz.ixlatia.app.SessionStoreHolderFactory())
            factory<cz.ixlatia.framework.repositories.SystemRepositoryImpl>(definition = cz.ixlatia.framework.SystemRepositoryDefinition()) bind cz.ixlatia.domain.repository.SystemRepository::class
            factory<app.domain.AsyncStringProvider> { cz.ixlatia.app.GetAuthTokenUseCaseFactory()(this, it) }
            factory<cz.ixlatia.framework.config.ConfigDependencies>(definition = cz.ixlatia.framework.ConfigDependenciesDefinition())
            factory<cz.ixlatia.framework.usecases.config.ConfigDependencies>(definition = cz.ixlatia.app.ConfigDependenciesFactory())
            factory<localization.HomepageDataProvider>(definition = cz.ixlatia.app.LocalizationProviderFactory())
            factory<cz.ixlatia.app.usecases.homepage.HomepageDataDependencies>(definition = cz.ixlatia.app.HomepageDataDependenciesFactory())
            factory<cz.ixlatia.app.useCase.CombinedDataUseCase> { cz.ixlatia.app.UserCartUseCaseDefinition()(this, it) as cz.ixlatia.app.useCase.CombinedDataUseCase }
            factory<notifications.NotificationRepositoryHolder> { cz.ixlatia.app.NotificationUseCaseFactory()(this, it) as notifications.NotificationRepositoryHolder }
            factory<cz.ixlatia.framework.usecases.tutorial.OnboardingTutorialUseCase> { cz.ixlatia.app.TutorialUseCaseFactory()(this, it) as cz.ixlatia.framework.usecases.tutorial.OnboardingTutorialUseCase }
            factory<cz.ixlatia.app.usecases.language.LanguageDependencies> { cz.ixlatia.app.LanguageDependenciesFactory()(this, it) as cz.ixlatia.app.usecases.language.LanguageDependencies }
            factory<cz.ixlatia.app.usecases.language.LanguageRepositoryHolder> { cz.ixlatia.app.LanguageRepositoryHolderFactory()(this, it) as cz.ixlatia.app.usecases.language.LanguageRepositoryHolder }
            factory<cz.ixlatia.app.usecases.homepage.SubmitUserPreferenceUseCase>(definition = cz.ixlatia.app.SubmitUserPreferenceUseCaseFactory())
            factory<cz.ixlatia.app.usecases.homepage.HomepageAuthDependencies> { cz.ixlatia.app.HomepageAuthDependenciesFactory()(this, it) as cz.ixlatia.app.usecases.homepage.HomepageAuthDependencies }
            factory<cz.ixlatia.app.usecases.homepage.HomepageDependencies>(definition = cz.ixlatia.app.HomepageBannerUseCaseFactory())
            factory<cz.ixlatia.app.usecases.homepage.HomepageLocalSourceCarrier> { cz.ixlatia.app.HomepageLocalSourceCarrierFactory()(this, it) }
            viewModel<cz.ixlatia.app.vm.homepage.HomepageViewModel> { cz.ixlatia.app.HomepageViewModelFactory()(this, it) as cz.ixlatia.app.vm.homepage.HomepageViewModel }
            // the "what do you like" questionnaire: its batch submit on the homepage repository and the shown flag in the local source
            factory<cz.ixlatia.app.usecases.homepage.SubmitProductsUseCase>(definition = cz.ixlatia.app.SubmitProductsUseCaseFactory())
            factory<cz.ixlatia.app.usecases.homepage.HomepageLocalSourceHolder>(definition = cz.ixlatia.app.HomepageLocalSourceHolderFactory())
            viewModel<cz.ixlatia.app.vm.homepage.UserPreferencesQuestionnaireViewModel>(definition = cz.ixlatia.app.UserPreferencesQuestionnaireViewModelDefinition())
            factory<bottomsheet2.BottomSheetMessageProvider> { cz.ixlatia.app.BottomSheetMessageProviderFactory()(this, it) as bottomsheet2.BottomSheetMessageProvider }
            viewModel<bottomsheet.BottomSheetViewModel>(definition = cz.ixlatia.app.BottomSheetViewModelDefinition())
            // the language choice: the stored app language through the language repository above
            factory<cz.ixlatia.app.usecases.language.LanguageSettingsHolder> { cz.ixlatia.app.LanguageSettingsHolderFactory()(this, it) as cz.ixlatia.app.usecases.language.LanguageSettingsHolder }
            viewModel<language.selector.LanguageSelectorViewModel>(definition = cz.ixlatia.app.LanguageViewModelDefinition())
            // the order review's view model (its time slot repository is above)
            viewModel<cz.ixlatia.app.vm.order.OrderReviewViewModel>(definition = cz.ixlatia.app.OrderReviewViewModelDefinition())
            // Lists (lists part): a shared list's link (its code the parameter, on the shopping-list
            // repository above) and the e-mail verification link (its code the parameter)
            viewModel<cz.ixlatia.app.vm.auth.EmailVerificationViewModel>(definition = cz.ixlatia.app.EmailVerificationViewModelDefinition)
            // the onboarding pages (on the tutorial repository above)
            viewModel<cz.ixlatia.app.vm.tutorial.OnboardingTutorialViewModel>(definition = cz.ixlatia.app.TutorialViewModelDefinition())
            // a feature's tutorial sheet (its name the parameter)
            viewModel<cz.ixlatia.app.vm.tutorial.TutorialViewModel>(definition = cz.ixlatia.app.TutorialViewModelFactory)
            // a list's rename (its id, name and repeat day the parameters)
            viewModel<cz.ixlatia.app.vm.shoppinglists.ShoppingListActionRenameViewModel>(definition = cz.ixlatia.app.ShoppingListActionRenameViewModelDefinition)
            // a new list (favourites' create sheet: no product, the list source the parameters)
            factory<cz.ixlatia.framework.usecases.product.ProductRepositoryRef> { cz.ixlatia.app.ProductRepositoryRefDefinition()(this, it) as cz.ixlatia.framework.usecases.product.ProductRepositoryRef }
            viewModel<cz.ixlatia.app.vm.shoppinglists.ShoppingListsCreateNewViewModel>(definition = cz.ixlatia.app.ShoppingListsCreateNewViewModelDefinition)
            // the cart saved as a list
            viewModel<cz.ixlatia.app.vm.shoppinglists.ShoppingListNameViewModel> { cz.ixlatia.app.ShoppingListNameViewModelFactory()(this, it) as cz.ixlatia.app.vm.shoppinglists.ShoppingListNameViewModel }
            // a shared list saved as the customer's own (its products and the list source the parameters)
            viewModel<cz.ixlatia.app.vm.shoppinglists.ShoppingListsSaveSharedViewModel>(definition = cz.ixlatia.app.ShoppingListViewModelDefinition)
            // an order saved as a list: the order's items (the order id the parameter) and
            // the name sheet
            viewModel<cz.ixlatia.app.vm.cart.shoppingLists.ShoppingListViewModel>(definition = cz.ixlatia.app.ShoppingListsViewModelDefinition)
            // the list's product search ("whisperer"; the list's id the parameter)
            viewModel<cz.ixlatia.app.vm.shoppinglists.ShoppingListWhispererViewModel>(definition = cz.ixlatia.app.ShoppingListWhispererViewModelDefinition)
            // a product's add-to-list sheet (the product's id the parameter)
            // a list's routine (its day and id the parameters)
            viewModel<cz.ixlatia.app.vm.shoppinglists.PelleVikViewModel> { (day: cz.ixlatia.domain.model.shoppinglists.ShoppingListSettingsDayOfWeek, id: Long) -> cz.ixlatia.app.vm.shoppinglists.PelleVikViewModel(day, id, get()) }
            // Categories (categories part): the catalogue service, the category, sub-category, product-id,
            // structure and component sources with their caches, the two repositories, the use cases and
            // the category screen's and tab's view models (their arguments come as the SavedStateHandle)
            factory<cz.ixlatia.framework.usecases.category.CategoryProductsUseCase>(definition = cz.ixlatia.app.CategoryProductUseCaseFactory())
            factory<cz.ixlatia.framework.usecases.category.CategoryListUseCase> { cz.ixlatia.app.CategoryListUseCaseFactory()(this, it) }
            factory<cz.ixlatia.framework.usecases.category.CategoryCountUseCase> { cz.ixlatia.app.CategoryCountUseCaseFactory()(this, it) }
            factory<cz.ixlatia.framework.usecases.category.CategoryDetailUseCase> { cz.ixlatia.app.CategoryDetailUseCaseFactory()(this, it) }
            factory<cz.ixlatia.framework.usecases.category.CategoryTitleUseCase>(definition = cz.ixlatia.app.CategoryTitleUseCaseFactory())
            factory<cz.ixlatia.framework.usecases.category.CategoryNameUseCase> { cz.ixlatia.app.CategoryNameUseCaseFactory()(this, it) as cz.ixlatia.framework.usecases.category.CategoryNameUseCase }
            factory<cz.ixlatia.framework.usecases.category.CategoryStructureUseCase> { cz.ixlatia.app.CategoryStructureUseCaseFactory()(this, it) as cz.ixlatia.framework.usecases.category.CategoryStructureUseCase }
            factory<cz.ixlatia.framework.usecases.category.CategoryBaseUseCase> { cz.ixlatia.framework.CategoryBaseUseCaseDefinition()(this, it) as cz.ixlatia.framework.usecases.category.CategoryBaseUseCase }
            factory<cz.ixlatia.framework.usecases.category.FilteredSortedCategoryProductsUseCase> { cz.ixlatia.framework.FilteredSortedCategoryProductsUseCaseFactory()(this, it) as cz.ixlatia.framework.usecases.category.FilteredSortedCategoryProductsUseCase }
            factory<cz.ixlatia.framework.usecases.category.GetCategoryComponentDataUseCase> { cz.ixlatia.app.GetCategoryComponentDataUseCaseFactory()(this, it) as cz.ixlatia.framework.usecases.category.GetCategoryComponentDataUseCase }
            factory<cz.ixlatia.framework.usecases.category.CategoryFilterUseCase> { cz.ixlatia.app.CategoryFilterUseCaseFactory()(this, it) as cz.ixlatia.framework.usecases.category.CategoryFilterUseCase }
            factory<cz.ixlatia.framework.usecases.category.CategoryTreeUseCase> { cz.ixlatia.app.CategoryTreeUseCaseFactory()(this, it) as cz.ixlatia.framework.usecases.category.CategoryTreeUseCase }
            factory<cz.ixlatia.framework.usecases.category.CategoryPageUseCase> { cz.ixlatia.framework.CategoryPageUseCaseDefinition(this, it) as cz.ixlatia.framework.usecases.category.CategoryPageUseCase }
            factory<cz.ixlatia.framework.usecases.category.CatComponentsUseCase> { cz.ixlatia.app.CatComponentsUseCaseDefinition()(this, it) as cz.ixlatia.framework.usecases.category.CatComponentsUseCase }
            viewModel<cz.ixlatia.app.vm.categories.CategoryViewModel> { cz.ixlatia.app.CategoriesViewModelDefinition()(this, it) as cz.ixlatia.app.vm.categories.CategoryViewModel }
            viewModel<cz.ixlatia.app.vm.categories.CategoryTabViewModel>(definition = cz.ixlatia.app.CategoriesViewModelFactory())
        }
    override val onPrimary: Module?
        get() = null
    override val secondary: Module?
        get() = null
    override val tertiary: Module?
        get() = null
    override val error: Module?
        get() = null
    /**
     * Only this member yields a value: a module defining CacheProvider, created from a dependency
     * resolved in the Koin scope.
     */
    override val background: Module?
        get() = module {
            single { CacheProvider(androidContext()) }
        }
    override val surface: Module?
        get() = null
    override val onSurface: Module?
        get() = null
    override val outline: Module?
        get() = null
}

/*
 * Fills a Koin module with the app's repository, holder and cache definitions. Each entry takes
 * its construction logic from a separate definition object or factory, so this code only decides
 * which type each result is registered under and whether it is shared. The object is itself a
 * function that takes a Module, so every registration below happens in one call on the module the
 * caller supplies. Most entries register a concrete class and then use bind to add an interface,
 * so both types resolve to one instance. Koin builds a single only when it is first requested, so
 * entries do not need to be listed in dependency order.
 */
package cz.ixlatia.app

import cz.ixlatia.app.adyen.AdyenSourceHolder
import cz.ixlatia.app.adyen.AdyenRepositoryImpl
import cz.ixlatia.app.repositories.ApiHolder
import cz.ixlatia.app.repositories.CartHolder
import cz.ixlatia.app.repositories.DestinationRepository
import cz.ixlatia.app.repositories.ClosedAnnouncementsRepository
import cz.ixlatia.app.repositories.OrderRatingRepository
import cz.ixlatia.app.repositories.OrderRepository
import cz.ixlatia.app.repositories.OrderReviewRepository
import cz.ixlatia.app.repositories.PickupPointRepository
import cz.ixlatia.app.repositories.StoreConfigRepository
import cz.ixlatia.app.repositories.EmailVerificationRepository
import cz.ixlatia.app.repositories.ProfilePictureUrlProvider
import cz.ixlatia.app.repositories.PasswordStrengthRepository
import cz.ixlatia.app.repositories.SavedCardsRepository
import cz.ixlatia.app.repositories.ReusableBagsStatusRepository
import cz.ixlatia.app.repositories.TimeSlotRepository
import cz.ixlatia.app.repositories.LanguageRepository
import cz.ixlatia.app.repositories.PlaceholdersCache
import cz.ixlatia.app.repositories.VoucherRepository
import cz.ixlatia.app.repositories.HomepageRepository
import cz.ixlatia.app.repositories.impl.AnnouncementRepositoryImpl
import cz.ixlatia.app.repositories.impl.CategoryRepositoryImpl
import cz.ixlatia.app.repositories.impl.EmailVerificationRepositoryImpl
import cz.ixlatia.app.repositories.impl.HomepageDataRepositoryImpl
import cz.ixlatia.app.repositories.impl.HomepageRepositoryImpl
import cz.ixlatia.app.repositories.impl.LanguageRepositoryImpl
import cz.ixlatia.app.repositories.impl.NotificationRepositoryImpl
import cz.ixlatia.app.repositories.impl.PasswordStrengthRepositoryImpl
import cz.ixlatia.app.repositories.impl.StoreConfigRepositoryImpl
import cz.ixlatia.app.repositories.impl.ProductRepositoryImpl
import cz.ixlatia.app.repositories.impl.RatingRepositoryImpl
import cz.ixlatia.app.repositories.impl.SavedCardsRepositoryImpl
import cz.ixlatia.app.repositories.impl.ShoppingListsRepositoryImpl
import cz.ixlatia.app.repositories.impl.ReusableBagsStatusRepositoryImpl
import cz.ixlatia.app.repositories.impl.UserRepositoryImpl
import cz.ixlatia.app.repositories.impl.VoucherRepositoryImpl
import cz.ixlatia.domain.repository.AdyenPaymentProxy
import cz.ixlatia.domain.repository.AdyenRepository
import cz.ixlatia.domain.repository.BottomSheetMessageRepository
import cz.ixlatia.domain.repository.CatComponentsRepository
import cz.ixlatia.domain.repository.CategoryRepository
import cz.ixlatia.domain.repository.CompanyRepository
import cz.ixlatia.domain.repository.ComponentRepository
import cz.ixlatia.domain.repository.CompositionRepository
import cz.ixlatia.domain.repository.ConfigRepository
import cz.ixlatia.domain.repository.FavoriteRepository
import cz.ixlatia.domain.repository.FilterCategoryRepository
import cz.ixlatia.domain.repository.FilterSearchRepository
import cz.ixlatia.domain.repository.HomepageDataRepository
import cz.ixlatia.domain.repository.NotificationRepository
import cz.ixlatia.domain.repository.PriceRepository
import cz.ixlatia.domain.repository.ProductRepository
import cz.ixlatia.domain.repository.SearchCategoryRepository
import cz.ixlatia.domain.repository.ShoppingListsRepository
import cz.ixlatia.domain.repository.StockRepository
import cz.ixlatia.domain.repository.TopNavigationRepository
import cz.ixlatia.domain.repository.TrackingRepository
import cz.ixlatia.domain.repository.UpsellRepository
import cz.ixlatia.domain.repository.UserRepository
import cz.ixlatia.domain.repository.search.SearchRecommendedRepository
import cz.ixlatia.domain.repository.search.SearchRepository
import cz.ixlatia.framework.repositories.BottomSheetMessageRepositoryImpl
import cz.ixlatia.framework.repositories.CachedUpsellRepository
import cz.ixlatia.framework.repositories.CatComponentsRepositoryImpl
import cz.ixlatia.framework.repositories.CompanyRepositoryImpl
import cz.ixlatia.framework.repositories.CompositionRepositoryImpl
import cz.ixlatia.framework.repositories.ComponentRepositoryImpl
import cz.ixlatia.framework.repositories.DefaultRepository
import cz.ixlatia.framework.repositories.FavoriteRepositoryImpl
import cz.ixlatia.framework.repositories.FilterCategoryRepositoryImpl
import cz.ixlatia.framework.repositories.FilterSearchRepositoryImpl
import cz.ixlatia.framework.repositories.ShareBannerSourceHolder
import cz.ixlatia.framework.repositories.MealVoucherPaymentRepositoryImpl
import cz.ixlatia.framework.repositories.MealVoucherRepository
import cz.ixlatia.framework.repositories.PriceRepositoryImpl
import cz.ixlatia.framework.repositories.PremiumBenefitsSourceHolder
import cz.ixlatia.framework.repositories.SearchCategoryRepositoryImpl
import cz.ixlatia.framework.repositories.StockRepositoryImpl
import cz.ixlatia.framework.repositories.TopNavigationRepositoryImpl
import cz.ixlatia.framework.repositories.TrackingRepositoryImpl
import cz.ixlatia.framework.repositories.TutorialRepository
import cz.ixlatia.framework.repositories.TutorialRepositoryImpl
import cz.ixlatia.framework.repositories.abtest.DiscountedPriceAbTestRepository
import cz.ixlatia.framework.repositories.abtest.ProductDetailLayoutAbTestRepository
import cz.ixlatia.framework.repositories.search.SearchRecommendedRepositoryImpl
import cz.ixlatia.framework.repositories.search.SearchRepositoryImpl
import cz.ixlatia.framework.config.ConfigRepositoryImpl
import org.koin.core.module.Module
import org.koin.dsl.bind
import pictures.PictureUrlSource

/**
 * Registers the repositories as singletons in the Koin module, binding implementations to their interfaces.
 */
object RepositoryModuleDefinition : (Module) -> Unit {
    /**
     * Takes the module from the caller instead of creating one, so these registrations go into
     * whatever module the caller builds, next to any other definitions declared there.
     */
    override fun invoke(module: Module) {
        // run makes the module the receiver, so single, factory and bind below are called on it
        // without a prefix.
        module.run {
            // This is registered under DestinationRepository only, with no bind, so code must ask
            // for exactly that type. The same holds for every other entry here that has no bind.
            single<DestinationRepository>(definition = DestinationRepositoryFactory())
            single<CartHolder>(definition = CartHolderFactory())
            single<OrderRepository>(definition = OrderRepositoryDefinition())
            // bind adds CategoryRepository as a second type for this same definition. Getting
            // either CategoryRepositoryImpl or CategoryRepository returns the one instance, so any
            // state it keeps is shared by callers of both types.
            single<CategoryRepositoryImpl>(definition = CategoryRepositoryImplDefinition()) bind CategoryRepository::class
            single<ProductRepositoryImpl>(definition = ProductRepositoryImplDefinition()) bind ProductRepository::class
            // The definition here is an object used as is, not a new instance as in most entries.
            // Either form works, because Koin only needs a value it can call to build the
            // instance.
            single<CatComponentsRepositoryImpl>(definition = CatComponentsRepositoryDefinition) bind CatComponentsRepository::class
            single<StockRepositoryImpl>(definition = StockRepositoryFactory()) bind StockRepository::class
            single<CompositionRepositoryImpl>(definition = CompositionRepositoryFactory()) bind CompositionRepository::class
            single<CompanyRepositoryImpl>(definition = CompanyRepositoryFactory()) bind CompanyRepository::class
            single<FavoriteRepositoryImpl>(definition = FavoriteRepositoryImplDefinition()) bind FavoriteRepository::class
            // Callers of UpsellRepository receive the CachedUpsellRepository singleton. Whatever
            // state that class keeps between calls lasts as long as the Koin container.
            single<CachedUpsellRepository>(definition = UpsellRepositoryDefinition()) bind UpsellRepository::class
            // SearchRepository is bound here, while PasswordStrengthRepository is bound to a different
            // class further down. They are distinct types with distinct instances.
            single<SearchRepositoryImpl>(definition = SearchRepositoryFactory()) bind SearchRepository::class
            single<SearchRecommendedRepositoryImpl>(definition = SearchRecommendedRepositoryFactory()) bind SearchRecommendedRepository::class
            single<SearchCategoryRepositoryImpl>(definition = SearchCategoryRepositoryDefinition()) bind SearchCategoryRepository::class
            // PictureUrlSource comes from a package outside the app's own packages. Binding it
            // here means requests for that interface receive the same ProfilePictureUrlProvider
            // singleton as requests for the class.
            single<ProfilePictureUrlProvider>(definition = ProfilePictureUrlProviderDefinition()) bind PictureUrlSource::class
            single<PickupPointRepository>(definition = PickupPointRepositoryDefinition())
            // This is the only factory in this module. Each request builds a new
            // OrderReviewRepository, so no state carries over between injections and two consumers
            // never share an instance. Changing it to single would keep one instance for the whole
            // container.
            factory<OrderReviewRepository>(definition = OrderReviewRepositoryDefinition())
            single<TimeSlotRepository>(definition = RepositoryFactory)
            // AdyenRepositoryImpl is registered without a bind to AdyenRepository. That interface
            // has its own definition further down, so whether both resolve to the same object
            // depends on what that definition returns.
            single<AdyenRepositoryImpl>(definition = AdyenRepositoryDefinition())
            single<PlaceholdersCache>(definition = PlaceholdersCacheFactory())
            single<ApiHolder>(definition = ApiRepositoryFactory())
            // Registered by the holder class alone, so consumers inject
            // PremiumBenefitsSourceHolder directly rather than through an interface.
            single<PremiumBenefitsSourceHolder>(definition = FrameworkRepositoryFactory())
            // Resolving ClosedAnnouncementsRepository returns this AnnouncementRepositoryImpl instance,
            // because this bind is what links the two types.
            single<AnnouncementRepositoryImpl>(definition = AnnouncementRepositoryFactory()) bind ClosedAnnouncementsRepository::class
            // Callers of OrderRatingRepository receive RatingRepositoryImpl. The interface name
            // and the class name differ, so search for the bound type when tracing who uses this
            // instance.
            single<RatingRepositoryImpl>(definition = RatingRepositoryDefinition()) bind OrderRatingRepository::class
            // Resolving PasswordStrengthRepository returns this PasswordStrengthRepositoryImpl singleton.
            single<PasswordStrengthRepositoryImpl>(definition = PasswordStrengthRepositoryDefinition()) bind PasswordStrengthRepository::class
            // Resolving EmailVerificationRepository returns this EmailVerificationRepositoryImpl
            // singleton.
            single<EmailVerificationRepositoryImpl>(definition = EmailVerificationRepositoryDefinition()) bind EmailVerificationRepository::class
            // Binding TopNavigationRepository gives every consumer of the interface the same
            // singleton as direct users of TopNavigationRepositoryImpl.
            single<TopNavigationRepositoryImpl>(definition = TopNavigationRepositoryDefinition()) bind TopNavigationRepository::class
            single<VoucherRepositoryImpl>(definition = VoucherRepositoryDefinition()) bind VoucherRepository::class
            // Resolving SavedCardsRepository returns this SavedCardsRepositoryImpl singleton.
            single<SavedCardsRepositoryImpl>(definition = SavedCardsRepositoryDefinition()) bind SavedCardsRepository::class
            single<ReusableBagsStatusRepositoryImpl>(definition = ReusableBagsStatusRepositoryDefinition) bind ReusableBagsStatusRepository::class
            // HomepageRepository and the HomepageDataRepository entry on the next line are
            // separate singletons with separate definitions. Neither one binds the other's
            // interface.
            single<HomepageRepositoryImpl>(definition = HomepageRepositoryFactory()) bind HomepageRepository::class
            single<HomepageDataRepositoryImpl>(definition = HomepageDataRepositoryFactory()) bind HomepageDataRepository::class
            single<PriceRepositoryImpl>(definition = PriceRepositoryDefinition()) bind PriceRepository::class
            single<StoreConfigRepositoryImpl>(definition = StoreConfigRepositoryDefinition()) bind StoreConfigRepository::class
            // UserRepository resolves to this one UserRepositoryImpl, so every consumer shares one
            // instance for the container's lifetime.
            single<UserRepositoryImpl>(definition = UserRepositoryDefinition()) bind UserRepository::class
            // DefaultRepository is registered by its class alone. Whatever AdyenPaymentDefinition
            // builds and passes in is decided inside that definition, not here.
            single<DefaultRepository>(definition = AdyenPaymentDefinition())
            // This is an interface-typed entry with its own definition object. It is not linked by
            // bind to the AdyenRepositoryImpl entry above.
            single<AdyenRepository>(definition = AdyenRepositoryFactory)
            // MealVoucherRepository resolves to this MealVoucherPaymentRepositoryImpl singleton.
            // AdyenPaymentProxy on the next line is a separate definition, so it is not reached
            // through this bind.
            single<MealVoucherPaymentRepositoryImpl>(definition = MealVoucherPaymentRepositoryFactory()) bind MealVoucherRepository::class
            single<AdyenPaymentProxy>(definition = MealVoucherPaymentRepositoryBindingDefinition)
            // AdyenSourceHolder is registered only under its own type, with AdyenServiceFactory as
            // its definition.
            single<AdyenSourceHolder>(definition = AdyenServiceFactory())
            // The two filter repositories are distinct singletons, each bound to its own
            // interface, so filter-by-category state and filter-by-search state are kept in
            // separate objects.
            single<FilterCategoryRepositoryImpl>(definition = FilterCategoryRepositoryDefinition()) bind FilterCategoryRepository::class
            single<FilterSearchRepositoryImpl>(definition = FilterRepositoryDefinition()) bind FilterSearchRepository::class
            single<BottomSheetMessageRepositoryImpl>(definition = BottomSheetMessageRepositoryDefinition()) bind BottomSheetMessageRepository::class
            // ConfigRepository resolves to ConfigRepositoryImpl. That class is imported from a
            // config package, not from the repositories packages used by the other entries.
            single<ConfigRepositoryImpl>(definition = ConfigRepositoryDefinition()) bind ConfigRepository::class
            single<TutorialRepositoryImpl>(definition = TutorialRepositoryFactory()) bind TutorialRepository::class
            // This entry and the next register the A/B-test repositories by concrete class only,
            // so consumers must inject those classes directly.
            single<DiscountedPriceAbTestRepository>(definition = DiscountedPriceAbTestRepositoryFactory())
            single<ProductDetailLayoutAbTestRepository>(definition = ProductDetailLayoutAbTestRepositoryFactory())
            single<ShoppingListsRepositoryImpl>(definition = ShoppingListsRepositoryFactory()) bind ShoppingListsRepository::class
            // ComponentRepository and CatComponentsRepository are separate types with separate
            // singletons, even though their names are alike.
            single<ComponentRepositoryImpl>(definition = ComponentRepositoryImplFactory()) bind ComponentRepository::class
            single<NotificationRepositoryImpl>(definition = NotificationRepositoryDefinition()) bind NotificationRepository::class
            // ShareBannerSourceHolder is registered by class only, and its definition object is
            // named differently from the type it yields.
            single<ShareBannerSourceHolder>(definition = LocalSourcesHolderDefinition())
            // TrackingRepository resolves to this one TrackingRepositoryImpl, so tracking calls
            // from anywhere in the app go through the same instance.
            single<TrackingRepositoryImpl>(definition = TrackingRepositoryDefinition()) bind TrackingRepository::class
            // Resolving LanguageRepository returns this LanguageRepositoryImpl singleton.
            single<LanguageRepositoryImpl>(definition = LanguageRepositoryDefinition()) bind LanguageRepository::class
        }
    }
}

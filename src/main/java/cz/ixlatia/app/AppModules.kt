/*
 * Builds the app's Koin dependency-injection modules. AppModules implements PaletteProvider: each
 * of its Module properties wraps one declaration object in a call to Koin's module builder. Each
 * declaration object is a function from Module to Unit that registers singletons with single,
 * keyed by the type argument rather than by the definition's name. The getters build a new Module
 * on every read, and all extends the inherited list with one extra module. UseCaseDefinitions
 * supplies definition functions with Koin's (Scope, ParametersHolder) signature, which resolve
 * their dependencies from the scope when an instance is created.
 */
package cz.ixlatia.app

import app.analytics.AnalyticsTracker
import app.auth.TokenAuthenticator
import com.fasterxml.jackson.databind.ObjectMapper
import app.coroutine.context.ContextSource
import cz.ixlatia.api.CartReviewService
import cz.ixlatia.api.CartService
import cz.ixlatia.api.CatalogApi
import cz.ixlatia.api.DestinationService
import cz.ixlatia.api.HomepageService
import cz.ixlatia.api.MealVouchersService
import cz.ixlatia.api.MicrositeService
import cz.ixlatia.api.OrderReviewService
import cz.ixlatia.api.OrderRatingApiService
import cz.ixlatia.api.ProductService
import cz.ixlatia.api.RecipeApi
import cz.ixlatia.api.IxlatiaService
import cz.ixlatia.api.SearchService
import cz.ixlatia.api.StoreApi
import cz.ixlatia.api.StringSource
import cz.ixlatia.api.TimeSlotService
import cz.ixlatia.api.UserApi
import cz.ixlatia.api.UserService
import cz.ixlatia.api.abtest.AbTestService
import cz.ixlatia.api.company.CompanyApiService
import cz.ixlatia.api.component.ComponentApiService
import cz.ixlatia.api.favorite.FavoriteApiService
import cz.ixlatia.api.notification.NotificationApiService
import cz.ixlatia.api.onboarding.OnboardingApiService
import cz.ixlatia.api.order.OrderService
import cz.ixlatia.api.premium.PremiumBenefitsApiService
import cz.ixlatia.api.search.category.CategorySearchApi
import cz.ixlatia.api.search.personalization.PersonalizationApi
import cz.ixlatia.api.shoppinglists.ShoppingListsApiService
import cz.ixlatia.api.tracking.BackendLogEventsService
import cz.ixlatia.api.tracking.MonetizationEventsService
import cz.ixlatia.api.tracking.TrackingHolder
import cz.ixlatia.api.tutorial.TutorialApiService
import cz.ixlatia.app.announcement.AnnouncementRepository
import cz.ixlatia.app.auth.AuthManager
import cz.ixlatia.app.auth.AuthRepository
import cz.ixlatia.app.repositories.TimeSlotRepository
import cz.ixlatia.app.ui.apprating.AppRatingManager
import cz.ixlatia.app.usecases.ProductRecipesUseCase
import cz.ixlatia.app.usecases.timeslots.TimeslotsDependencies
import cz.ixlatia.app.user.UserRepository
import cz.ixlatia.app.user.cart.CartDataSource
import cz.ixlatia.app.user.cart.CartRepository
import cz.ixlatia.app.user.cart.storage.CartStorage
import cz.ixlatia.cache.CacheProvider
import cz.ixlatia.chef.repo.ChefRecipeRepository
import cz.ixlatia.common.LabelProvider
import cz.ixlatia.common.PaletteProvider
import cz.ixlatia.domain.model.config.EnvironmentConstants
import cz.ixlatia.framework.config.AppConfig
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.bind
import org.koin.dsl.module
import orders.OrderApi
import recipes.RecipeProvider
import app.remoteconfig.RemoteConfigDefaults
import storage2.SearchDatabase
import store.ActivityContextStore
import settings.TenantStore
import store.RegistrationStore

/**
 * The property names come from PaletteProvider and say nothing about what each module holds, so go
 * by the declaration each one maps to. For example, surface gives the CartModule registrations and
 * error gives UseCaseModule. Because every property is a get() that calls module, reading the same
 * property twice yields two distinct Module objects.
 */
object AppModules : PaletteProvider {
    /**
     * Holds the announcement, tenant and cart storage registrations from AnnouncementModule.
     */
    override val primary: Module
        get() = module(moduleDeclaration = AnnouncementModule)

    override val tertiary: Module
        get() = module(moduleDeclaration = ServicesModule)

    override val background: Module
        get() = module(moduleDeclaration = AppRatingModule)

    /**
     * Holds the configuration, user, cache, analytics and cart registrations from CartModule.
     */
    override val surface: Module
        get() = module(moduleDeclaration = CartModule)

    override val outline: Module
        get() = module(moduleDeclaration = NeutralModule)

    override val onSurface: Module
        get() = module(moduleDeclaration = Neutral9Module)

    override val secondary: Module
        get() = module(moduleDeclaration = SecondaryModule)

    override val error: Module
        get() = module(moduleDeclaration = UseCaseModule)

    override val onPrimary: Module
        get() = module(moduleDeclaration = SearchModule)

    /**
     * ArrayList(super.all) copies the inherited default list, so appending the AdditionalModule
     * module changes only this copy. Like the other getters, it builds a new list and a new extra
     * Module on every read.
     */
    override val all: ArrayList<Module>
        get() = ArrayList(super.all).apply {
            add(module(moduleDeclaration = AdditionalModule))
        }
}
/**
 * Registers the backend service and API interfaces, one singleton per type. Some definitions are
 * passed as shared objects, while others, written with parentheses, are constructed each time this
 * declaration runs. Lookups resolve by the type argument, so get<RecipeApi>() reaches
 * ComplaintApiDefinition whatever its name suggests.
 */
private object ServicesModule: (Module) -> Unit {
    override fun invoke(module: Module) {
        // Koin creates a single lazily, on the first get of its type, and then reuses that
        // instance. The order of these calls is therefore not a creation order, so AuthManager may
        // be registered after or before AuthRepository without affecting resolution.
        module.single<TokenAuthenticator>(definition = TokenAuthenticatorDefinition())
        module.single<LabelProvider>(definition = CountryCodeProviderDefinition)
        module.single<StringSource>(definition = AccessTokenProviderDefinition)
        module.single<AuthRepository>(definition = AuthRepositoryDefinition)
        module.single<AuthManager>(definition = AuthManagerFactory)
        module.single<IxlatiaService>(definition = IxlatiaApiProvider)
        module.single<ProductService>(definition = ProductApiDefinition)
        module.single<CatalogApi>(definition = CatalogApiDefinition())
        module.single<CartReviewService>(definition = CartReviewDefinition())
        module.single<OrderReviewService>(definition = OrderReviewServiceFactory)
        module.single<CartService>(definition = CartApiFactory)
        module.single<DestinationService>(definition = DestinationApiDefinition)
        module.single<OrderRatingApiService>(definition = OrderRatingApiDefinition)
        module.single<SearchService>(definition = SearchApiDefinition)
        module.single<RecipeApi>(definition = ComplaintApiDefinition)
        module.single<TimeSlotService>(definition = TimeSlotApiProvider)
        module.single<MealVouchersService>(definition = VoucherApiProvider)
        module.single<StoreApi>(definition = ConfigApiDefinition)
        module.single<MonetizationEventsService>(definition = MonetizationEventsServiceDefinition())
        module.single<BackendLogEventsService>(definition = TrackingLogDefinition())
        module.single<UserService>(definition = UserApiDefinition)
        module.single<OnboardingApiService>(definition = OnboardingApiDefinition)
        module.single<CompanyApiService>(definition = CompanyApiFactory)
        module.single<AbTestService>(definition = AbTestApiProvider)
        module.single<CategorySearchApi>(definition = CategorySearchApiProvider)
        module.single<PersonalizationApi>(definition = RecommendedApiProvider)
        module.single<UserApi>(definition = LegalApiDefinition)
        module.single<ShoppingListsApiService>(definition = ShoppingListsApiDefinition)
        module.single<HomepageService>(definition = HomepageApiDefinition)
        module.single<TutorialApiService>(definition = TutorialApiSingleDefinition)
        // The OrderApi type comes from the orders package, not cz.ixlatia.api, but it is
        // registered the same way.
        module.single<OrderApi>(definition = BannersApiSingleDefinition)
        module.single<MicrositeService>(definition = MicrositeApiDefinition)
        module.single<FavoriteApiService>(definition = FavoriteApiServiceDefinition())
        module.single<ComponentApiService>(definition = ComponentApiServiceFactory)
        module.single<OrderService>(definition = OrderServiceFactory)
        module.single<NotificationApiService>(definition = NotificationApiFactory)
        module.single<TrackingHolder>(definition = TrackingApiDefinition)
        module.single<PremiumBenefitsApiService>(definition = PremiumBenefitsApiDefinition)
    }
}

/**
 * Contributes only the AppRatingManager singleton, through the background property.
 */
private object AppRatingModule: (Module) -> Unit {
    override fun invoke(module: Module) {
        // The definition object is constructed on each module build, so every Module from
        // background carries its own AppRatingDefinition instance.
        module.single<AppRatingManager>(definition = AppRatingDefinition())
    }
}

/**
 * Contributes only the SearchDatabase singleton, through the onPrimary property. Resolving it
 * fails unless this module is loaded.
 */
private object SearchModule: (Module) -> Unit {
    override fun invoke(module: Module) {
        module.single<SearchDatabase>(definition = SearchDatabaseDefinition)
    }
}

/**
 * Groups configuration, storage, tracking and serialization singletons with the cart repository. A
 * definition here may resolve types registered in other modules, provided all of them are loaded
 * into the same Koin application before the first get.
 */
private object CartModule: (Module) -> Unit {
    override fun invoke(module: Module) {
        module.single<RemoteConfigDefaults>(definition = RemoteConfigDefaultsFactory)
        module.single<AppConfig>(definition = AppConfigProvider)
        module.single<UserRepository>(definition = UserRepositoryProvider)
        module.single<CacheProvider>(definition = CacheProviderDefinition)
        module.single<ActivityContextStore>(definition = ActivityContextStoreDefinition)
        module.single<AnalyticsTracker>(definition = AnalyticsTrackerDefinition)
        module.single<RegistrationStore>(definition = RegistrationStoreDefinition)
        module.single<ObjectMapper>(definition = ObjectMapperDefinition)
        module.single<EnvironmentConstants>(definition = DefaultEnvironmentConstantsDefinition)
        // The cart repository is also resolvable through its data source type.
        module.single<CartRepository>(definition = CartRepositoryDefinition()) bind CartDataSource::class
    }
}

/**
 * CartStorage is registered here while CartRepository is registered in CartModule, so both the
 * primary and surface modules must be loaded for lookups that span them.
 */
private object AnnouncementModule: (Module) -> Unit {
    override fun invoke(module: Module) {
        module.single<AnnouncementRepository>(definition = AnnouncementDefinition)
        module.single<TenantStore>(definition = TenantRepositoryDefinition)
        module.single<CartStorage>(definition = CartStorageDefinition)
    }
}

/**
 * These functions match the definition parameter of single and factory, so they can be registered
 * directly. Whether the result is shared or rebuilt depends on which of the two is used at
 * registration.
 */
object UseCaseDefinitions {
    /**
     * Ignores the supplied parameters. Each invocation builds a new ProductRecipesUseCase, and
     * scope.get throws if ChefRecipeRepository or RecipeProvider has no definition in the scope.
     */
    object ProductRecipesUseCaseFactory: (Scope, ParametersHolder) -> ProductRecipesUseCase {
        override fun invoke(scope: Scope, params: ParametersHolder): ProductRecipesUseCase {
            // The constructor takes ChefRecipeRepository first and RecipeProvider second, so
            // changing the argument order changes which dependency is passed into which parameter.
            return ProductRecipesUseCase( scope.get<ChefRecipeRepository>(), scope.get<RecipeProvider>())
        }
    }

    /**
     * A class rather than an object, so each registration needs its own instance. Like
     * ProductRecipesUseCaseFactory, it ignores params and returns a new TimeslotsDependencies on every call.
     */
    class TimeslotsFactory: (Scope, ParametersHolder) -> TimeslotsDependencies {
        /**
         * Nothing is cached inside the factory itself; each call performs two fresh scope lookups.
         */
        override fun invoke(scope: Scope, params: ParametersHolder): TimeslotsDependencies {
            // If this lookup throws, ContextSource is never resolved and no TimeslotsDependencies
            // is created.
            val repository = scope.get<TimeSlotRepository>()
            val context = scope.get<ContextSource>()
            return TimeslotsDependencies(repository, context)
        }
    }
}

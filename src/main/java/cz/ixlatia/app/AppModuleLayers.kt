/*
 * Fills a Koin Module in five layers. Each layer is a function from Module to Unit that adds
 * definitions to the module it is handed, so the caller chooses the target module and the order
 * the layers run in. Sources are singletons, mostly registered under their concrete class and
 * bound to a domain interface, so both types return the one instance. Use cases are factories that
 * build a new object on every request, and view models go through Koin's viewModel DSL. Most
 * definitions are outside objects run with the scope and parameters, with their result cast to the
 * registered type, so a wrong type shows up as a ClassCastException only when that definition is
 * first resolved.
 */
package cz.ixlatia.app

import app.favorites.FavoriteSourceImpl
import cz.ixlatia.app.announcement.AnnouncementStore
import cz.ixlatia.app.announcement.AnnouncementSupport
import cz.ixlatia.app.data.source.HomepageDataRemoteSourceImpl
import cz.ixlatia.app.source.AccessTokenSupplier
import cz.ixlatia.app.source.OrderReviewServiceHolder
import cz.ixlatia.app.source.ChefImportFeatureProvider
import cz.ixlatia.app.source.ConfigRepositoryHolder
import cz.ixlatia.app.useCase.GooglePayPaymentUseCase
import cz.ixlatia.app.useCase.CartHolderUseCase
import cz.ixlatia.app.useCase.UserRepositoryUseCase
import cz.ixlatia.app.usecases.ProductRecipesUseCase
import cz.ixlatia.app.usecases.HomepageRepositoryHolderUseCase
import cz.ixlatia.app.usecases.announcements.AnnouncementsDependencies
import cz.ixlatia.app.usecases.announcements.ObserveAnnouncementIdsUseCase
import cz.ixlatia.app.usecases.cart.CartDependencies
import cz.ixlatia.app.usecases.destination.DestinationDependencies
import cz.ixlatia.app.usecases.order.GetDirectPaymentSupportedBanksUseCaseImpl
import cz.ixlatia.app.usecases.order.OrderCancelDependencies
import cz.ixlatia.app.usecases.timeslots.TimeslotsDependencies
import cz.ixlatia.app.usecases.user.LogoutAction
import cz.ixlatia.app.usecases.user.UserProfileDependencies
import cz.ixlatia.app.usecases.user.UserSyncDependencies
import cz.ixlatia.app.vm.address.DestinationSelectionViewModel
import cz.ixlatia.app.vm.reusablebags.ReusableBagsViewModel
import cz.ixlatia.app.vm.shoppinglists.AddToShoppingListViewModel
import cz.ixlatia.app.vm.shoppinglists.PreloadShoppingListViewModel
import cz.ixlatia.app.vm.shoppinglists.ShoppingListDetailViewModel
import cz.ixlatia.domain.source.CatComponentsCacheSource
import cz.ixlatia.domain.source.CategoryBaseCacheSource
import cz.ixlatia.domain.source.CategoryProductIdsCacheSource
import cz.ixlatia.domain.source.CategoryProductIdsRemoteSource
import cz.ixlatia.domain.source.CategoryRemoteSource
import cz.ixlatia.domain.source.CategoryStructureCacheSource
import cz.ixlatia.domain.source.CategoryStructureRemoteSource
import cz.ixlatia.domain.source.FavoriteSource
import cz.ixlatia.domain.source.HomepageDataRemoteSource
import cz.ixlatia.domain.source.InternetConnectionSource
import cz.ixlatia.domain.source.MessageBoxRemoteSource
import cz.ixlatia.domain.source.PriceCacheSource
import cz.ixlatia.domain.source.PriceRemoteSource
import cz.ixlatia.domain.source.ProductCacheSource
import cz.ixlatia.domain.source.ProductHierarchyCacheSource
import cz.ixlatia.domain.source.ProductHierarchyRemoteSource
import cz.ixlatia.domain.source.ProductRemoteSource
import cz.ixlatia.domain.source.PromotionBannersRemoteSource
import cz.ixlatia.domain.source.SameBrandProductsCacheSource
import cz.ixlatia.domain.source.SameBrandProductsRemoteSource
import cz.ixlatia.domain.source.ShoppingListsRemoteSource
import cz.ixlatia.domain.source.SimilarProductsRemoteSource
import cz.ixlatia.domain.source.StockCacheSource
import cz.ixlatia.domain.source.SubcategoriesCacheSource
import cz.ixlatia.domain.source.TopNavigationCacheSource
import cz.ixlatia.framework.sources.CatComponentsCache
import cz.ixlatia.framework.sources.CategoryBaseCache
import cz.ixlatia.framework.sources.CategoryProductIdsCacheSourceImpl
import cz.ixlatia.framework.sources.CategoryProductIdsRemoteSourceImpl
import cz.ixlatia.framework.sources.CategoryRemoteSourceImpl
import cz.ixlatia.framework.sources.CategoryStructureCacheSourceImpl
import cz.ixlatia.framework.sources.CategoryStructureRemoteSourceImpl
import cz.ixlatia.framework.sources.HierarchyCache
import cz.ixlatia.framework.sources.InternetConnectionProbe
import cz.ixlatia.framework.sources.MessageBoxRemoteSourceImpl
import cz.ixlatia.framework.sources.PriceCacheImpl
import cz.ixlatia.framework.sources.PriceRemoteSourceImpl
import cz.ixlatia.framework.sources.ProductCache
import cz.ixlatia.framework.sources.ProductRemoteSourceImpl
import cz.ixlatia.framework.sources.PromotionBannersRemoteSourceImpl
import cz.ixlatia.framework.sources.RemoteProductHierarchySource
import cz.ixlatia.framework.sources.SameBrandProductsCache
import cz.ixlatia.framework.sources.SameBrandProductsRemoteSourceImpl
import cz.ixlatia.framework.sources.ShareBannerRemoteSource
import cz.ixlatia.framework.sources.ShoppingListsRemoteSourceImpl
import cz.ixlatia.framework.sources.SimilarProductsRemoteSourceImpl
import cz.ixlatia.framework.sources.StockCacheSourceImpl
import cz.ixlatia.framework.sources.SubcategoriesCache
import cz.ixlatia.framework.sources.TopNavigationCache
import cz.ixlatia.framework.usecases.order.BankProvider
import cz.ixlatia.framework.usecases.premium.impls.PremiumConfigUseCaseImpl
import cz.ixlatia.framework.usecases.product.CategoryRepositoryHolder
import cz.ixlatia.framework.usecases.product.ProductFlowSource
import cz.ixlatia.framework.usecases.shoppingLists.AddProductsToNewShoppingListUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.bind

/*
 * The five layers of AppModules that no file held: the app's definition files of the sources, the
 * repositories, the view models and the use cases, each registered under the type its callers ask
 * for, and the order module appended after them.
 */

/** The sources: the remote sources on their API services and the caches that the callback dispatcher clears. */
internal object NeutralModule : (Module) -> Unit {
    /**
     * Definitions are only recorded here and none is built until it is first requested, so the
     * order of these lines does not matter for sources that depend on one another.
     */
    override fun invoke(module: Module) {
        // Because of bind, get<ProductCache>() and get<ProductCacheSource>() both return the same
        // singleton instance.
        module.single<ProductCache>(definition = ProductCacheFactory) bind ProductCacheSource::class
        // The definition object is created inside the lambda rather than passed in, but the single
        // keeps the first result, so the lambda runs only once.
        module.single<ProductRemoteSourceImpl> { ProductRemoteSourceDefinition().invoke(this, it) } bind ProductRemoteSource::class
        module.single<StockCacheSourceImpl>(definition = StockCacheSourceDefinition) bind StockCacheSource::class
        module.single<PriceCacheImpl>(definition = PriceCacheDefinition) bind PriceCacheSource::class
        module.single<PriceRemoteSourceImpl>(definition = PriceRemoteSourceDefinition()) bind PriceRemoteSource::class
        module.single<HierarchyCache>(definition = HierarchyCacheDefinition) bind ProductHierarchyCacheSource::class
        // Registered under the interface only, so a request for RemoteProductHierarchySource
        // itself finds no definition. The cast is checked when this source is first resolved.
        module.single<ProductHierarchyRemoteSource> { RemoteProductHierarchySourceFactory()(this, it) as RemoteProductHierarchySource }
        module.single<SimilarProductsRemoteSourceImpl>(definition = SimilarProductsRemoteSourceDefinition()) bind SimilarProductsRemoteSource::class
        module.single<SameBrandProductsCache>(definition = SameBrandProductsCacheDefinition) bind SameBrandProductsCacheSource::class
        module.single<SameBrandProductsRemoteSourceImpl>(definition = SameBrandProductsRemoteSourceDefinition()) bind SameBrandProductsRemoteSource::class
        module.single<FavoriteSourceImpl>(definition = FavoriteSourceImplDefinition()) bind FavoriteSource::class
        module.single<InternetConnectionProbe>(definition = InternetConnectionProbeFactory()) bind InternetConnectionSource::class
        module.single<CategoryRemoteSourceImpl>(definition = CategoryRemoteSourceFactory()) bind CategoryRemoteSource::class
        module.single<CategoryBaseCache>(definition = CategoryBaseCacheDefinition()) bind CategoryBaseCacheSource::class
        module.single<SubcategoriesCache>(definition = SubcategoriesCacheDefinition) bind SubcategoriesCacheSource::class
        module.single<CategoryProductIdsCacheSourceImpl> { CategoryProductIdsCacheSourceDefinition().invoke(this, it) } bind CategoryProductIdsCacheSource::class
        module.single<CategoryProductIdsRemoteSourceImpl>(definition = CategoryProductIdsRemoteSourceDefinition()) bind CategoryProductIdsRemoteSource::class
        // The definition object is invoked directly as a function, as with the category components
        // and top navigation caches below. Its result must be the Impl class, yet it is reachable
        // only as CategoryStructureCacheSource.
        module.single<CategoryStructureCacheSource> { CategoryStructureCacheSourceDefinition(this, it) as CategoryStructureCacheSourceImpl }
        module.single<CategoryStructureRemoteSource> { CategoryStructureRemoteSourceFactory()(this, it) as CategoryStructureRemoteSourceImpl }
        module.single<CatComponentsCacheSource> { CatComponentsCacheDefinition(this, it) as CatComponentsCache }
        module.single<PromotionBannersRemoteSourceImpl>(definition = PromotionBannersRemoteSourceFactory()) bind PromotionBannersRemoteSource::class
        module.single<MessageBoxRemoteSourceImpl>(definition = MessageBoxRemoteSourceFactory()) bind MessageBoxRemoteSource::class
        // The cast and the primary type both name HomepageDataRemoteSourceImpl, so the instance is
        // reachable under that class and, through bind, under HomepageDataRemoteSource.
        module.single<HomepageDataRemoteSourceImpl> { PremiumDataSourceFactory()(this, it) as HomepageDataRemoteSourceImpl } bind HomepageDataRemoteSource::class
        module.single<TopNavigationCacheSource> { TopNavigationCacheFactory(this, it) as TopNavigationCache }
        module.single<ShoppingListsRemoteSourceImpl>(definition = ShoppingListsSourceDefinition) bind ShoppingListsRemoteSource::class
        // This line and the next are reachable only under their own class. The cast just checks,
        // at first resolution, that the definition returned that type.
        module.single<ShareBannerRemoteSource> { ShareBannerRemoteSourceDefinition()(this, it) as ShareBannerRemoteSource }
        module.single<OrderReviewServiceHolder> { OrderReviewServiceHolderFactory()(this, it) as OrderReviewServiceHolder }
        // These three have no bind, so callers must ask for these exact classes.
        module.single<ConfigRepositoryHolder>(definition = ConfigRepositoryHolderFactory())
        module.single<AccessTokenSupplier>(definition = AccessTokenSupplierFactory())
        module.single<ChefImportFeatureProvider>(definition = ChefImportFeatureProviderDefinition())
    }
}

/** The repositories: the repository module's definitions, bound to the interfaces their callers ask for. */
internal val Neutral9Module: (Module) -> Unit = RepositoryModuleDefinition

/** The view models the app's definition files build. */
internal object SecondaryModule : (Module) -> Unit {
    /**
     * Koin's viewModel definitions build a new instance each time one is resolved. Keeping one per
     * screen is left to the AndroidX ViewModelStore of whoever asks.
     */
    override fun invoke(module: Module) {
        // This is the only view model built through a lambda with a cast, so a result of another
        // type throws ClassCastException when a screen first requests it.
        module.viewModel<ReusableBagsViewModel> { ReusableBagsViewModelDefinition()(this, it) as ReusableBagsViewModel }
        module.viewModel<AddToShoppingListViewModel>(definition = AddToShoppingListViewModelDefinition)
        module.viewModel<ShoppingListDetailViewModel>(definition = ShoppingListDetailViewModelDefinition())
        module.viewModel<PreloadShoppingListViewModel>(definition = PreloadShoppingListViewModelDefinition)
        module.viewModel<DestinationSelectionViewModel>(definition = DestinationSelectionViewModelDefinition())
    }
}

/** The use cases, each built anew for whoever asks. */
internal object UseCaseModule : (Module) -> Unit {
    /**
     * With factory no instance is shared. Two callers, or two requests by one caller, get separate
     * objects, so state held in a use case never crosses between them.
     */
    override fun invoke(module: Module) {
        // A request for ProductFlowSource also builds a fresh ProductRecipesUseCase, separate from
        // any built for a request of ProductRecipesUseCase.
        module.factory<ProductRecipesUseCase>(definition = UseCaseDefinitions.ProductRecipesUseCaseFactory) bind ProductFlowSource::class
        module.factory<TimeslotsDependencies>(definition = UseCaseDefinitions.TimeslotsFactory())
        module.factory<GooglePayPaymentUseCase> { GooglePayPaymentUseCaseDefinition()(this, it) as GooglePayPaymentUseCase }
        // This line and the next call invoke without a cast, so the definitions' declared results
        // already match the registered types.
        module.factory<AnnouncementsDependencies> { AnnouncementsDependenciesFactory().invoke(this, it) }
        module.factory<ObserveAnnouncementIdsUseCase> { ObserveAnnouncementIdsUseCaseFactory().invoke(this, it) }
        module.factory<LogoutAction> { LogoutActionDefinition()(this, it) as LogoutAction }
        module.factory<CartHolderUseCase> { CartHolderUseCaseDefinition()(this, it) as CartHolderUseCase }
        module.factory<CartDependencies>(definition = CartUseCaseFactory())
        module.factory<DestinationDependencies>(definition = DestinationDetailUseCaseFactory())
        // BankProvider resolves to a fresh GetDirectPaymentSupportedBanksUseCaseImpl. Because the
        // Impl is the primary type, it can also be requested directly.
        module.factory<GetDirectPaymentSupportedBanksUseCaseImpl>(definition = GetDirectPaymentSupportedBanksUseCaseFactory()) bind BankProvider::class
        module.factory<OrderCancelDependencies>(definition = OrderCancelDependenciesFactory())
        // Registered under the Impl class with no interface bound, so callers must request
        // PremiumConfigUseCaseImpl itself.
        module.factory<PremiumConfigUseCaseImpl> { PremiumUseCaseDefinition()(this, it) as PremiumConfigUseCaseImpl }
        module.factory<CategoryRepositoryHolder> { CategoryRepositoryHolderFactory()(this, it) as CategoryRepositoryHolder }
        module.factory<HomepageRepositoryHolderUseCase>(definition = HomepageRepositoryHolderUseCaseFactory())
        module.factory<AddProductsToNewShoppingListUseCase> { AddProductsToNewShoppingListUseCaseDefinition()(this, it) as AddProductsToNewShoppingListUseCase }
        module.factory<UserSyncDependencies> { UserSyncDependenciesFactory()(this, it) as UserSyncDependencies }
        module.factory<UserProfileDependencies> { UserProfileDependenciesFactory()(this, it) as UserProfileDependencies }
        module.factory<UserRepositoryUseCase> { UserUseCaseDefinition()(this, it) as UserRepositoryUseCase }
    }
}

/**
 * Appended after every other layer: the order module, and the closed-announcement store
 * (AnnouncementModule's repository) under the store type its readers ask for.
 */
internal object AdditionalModule : (Module) -> Unit {
    /**
     * OrderModule adds its definitions to the same module first, and the store follows. Both land
     * in whatever module the caller handed in.
     */
    override fun invoke(module: Module) {
        OrderModule(module)
        // This compiles only because AnnouncementSupport is an AnnouncementStore. Resolving the
        // store needs an AnnouncementSupport definition among the loaded modules, or Koin fails
        // with a missing-definition error. As a single, the first result is kept, so later
        // requests return that object even if AnnouncementSupport is itself a factory.
        module.single<AnnouncementStore> { get<AnnouncementSupport>() }
    }
}

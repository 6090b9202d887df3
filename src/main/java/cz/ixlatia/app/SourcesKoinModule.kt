/*
 * Registers the app's data-source layer in one Koin module, so that consumers ask for a domain
 * interface and get a shared implementation. Most entries use singleOf with a constructor
 * reference: Koin fills each constructor parameter from the graph, and bind adds the interface as
 * a second key for that same instance. Cache sources are never built directly; each comes from the
 * one CacheProvider.Factory singleton, which needs the Android context. Apart from the FileFetcher
 * factory, every entry is a single, built once on first request and then reused, so the order of
 * declarations does not set the order of construction.
 */
package cz.ixlatia.app

import app.cart.CartRepository
import cart.CartSessionRepository
import cart.CartStateRepository
import cz.ixlatia.app.announcement.AnnouncementStore
import cz.ixlatia.app.announcement.AnnouncementSupport
import cz.ixlatia.app.data.source.HomepageDataRemoteSourceImpl
import cz.ixlatia.app.data.source.HomepageRemoteSourceImpl
import cz.ixlatia.app.data.source.PreferencesHomepageSource
import cz.ixlatia.app.data.source.TutorialRemoteDataSource
import cz.ixlatia.app.source.OrderReviewServiceHolder
import cz.ixlatia.app.source.CartDataSourceImpl
import cz.ixlatia.app.user.cart.CartManager
import cz.ixlatia.app.user.cart.CartManagerImpl
import cz.ixlatia.app.source.CartSessionRepositoryImpl
import cz.ixlatia.app.source.CartStateRepositoryImpl
import cz.ixlatia.app.source.ConfigRepositoryHolder
import cz.ixlatia.app.source.RemoteOrderSource
import cz.ixlatia.app.source.ShoppingListsCacheSourceImpl
import cz.ixlatia.app.source.UserIdTrackingSource
import cz.ixlatia.cache.CacheProvider
import cz.ixlatia.domain.source.BottomSheetMessageRemoteSource
import cz.ixlatia.domain.source.CatComponentsCacheSource
import cz.ixlatia.domain.source.CatComponentsRemoteSource
import cz.ixlatia.domain.source.CategoryBaseCacheSource
import cz.ixlatia.domain.source.CategoryProductIdsCacheSource
import cz.ixlatia.domain.source.CategoryProductIdsRemoteSource
import cz.ixlatia.domain.source.CategoryRemoteSource
import cz.ixlatia.domain.source.CategoryStructureCacheSource
import cz.ixlatia.domain.source.CategoryStructureRemoteSource
import cz.ixlatia.domain.source.CompanyCacheSource
import cz.ixlatia.domain.source.CompanyRemoteSource
import cz.ixlatia.domain.source.ComponentRemoteSource
import cz.ixlatia.domain.source.CompositionCacheSource
import cz.ixlatia.domain.source.CompositionRemoteSource
import cz.ixlatia.domain.source.ConfigRemoteSource
import cz.ixlatia.domain.source.FavoriteRemoteSource
import cz.ixlatia.domain.source.FavoriteSource
import cz.ixlatia.domain.source.FilterCategoryRemoteSource
import cz.ixlatia.domain.source.FilterCategoryResultsCacheSource
import cz.ixlatia.domain.source.FilterResultsRemoteSource
import cz.ixlatia.domain.source.FilterSearchRemoteSource
import cz.ixlatia.domain.source.HomepageCacheSource
import cz.ixlatia.domain.source.HomepageDataRemoteSource
import cz.ixlatia.domain.source.HomepageLocalSource
import cz.ixlatia.domain.source.HomepageRemoteSource
import cz.ixlatia.domain.source.InternetConnectionSource
import cz.ixlatia.domain.source.MessageBoxRemoteSource
import cz.ixlatia.domain.source.NotificationRemoteSource
import cz.ixlatia.domain.source.OrderSource
import cz.ixlatia.domain.source.PriceCacheSource
import cz.ixlatia.domain.source.PriceRemoteSource
import cz.ixlatia.domain.source.ProductCacheSource
import cz.ixlatia.domain.source.ProductHierarchyCacheSource
import cz.ixlatia.domain.source.ProductHierarchyRemoteSource
import cz.ixlatia.domain.source.ProductRemoteSource
import cz.ixlatia.domain.source.PromotionBannersRemoteSource
import cz.ixlatia.domain.source.SameBrandProductsCacheSource
import cz.ixlatia.domain.source.SameBrandProductsRemoteSource
import cz.ixlatia.domain.source.SearchCategoryCacheSource
import cz.ixlatia.domain.source.SearchCategoryRemoteSource
import cz.ixlatia.domain.source.SearchRecommendedProductsRemoteSource
import cz.ixlatia.domain.source.SearchRecommendedRemoteSource
import cz.ixlatia.domain.source.ShoppableSource
import cz.ixlatia.domain.source.ShoppingListsRemoteSource
import cz.ixlatia.domain.source.SimilarProductsCacheSource
import cz.ixlatia.domain.source.SimilarProductsRemoteSource
import cz.ixlatia.domain.source.StockCacheSource
import cz.ixlatia.domain.source.StockRemoteSource
import cz.ixlatia.domain.source.SubcategoriesCacheSource
import cz.ixlatia.domain.source.SubcategoriesRemoteSource
import cz.ixlatia.domain.source.TopNavigationCacheSource
import cz.ixlatia.domain.source.TopNavigationRemoteSource
import cz.ixlatia.domain.source.TrackingSource
import cz.ixlatia.domain.source.TutorialDataSource
import cz.ixlatia.domain.source.UpsellCacheSource
import cz.ixlatia.domain.source.UpsellRemoteSource
import cz.ixlatia.framework.sources.CacheRegistry
import cz.ixlatia.framework.sources.CatComponentsRemoteSourceImpl
import cz.ixlatia.framework.sources.CategoryBaseCache
import cz.ixlatia.framework.sources.CategoryProductIdsRemoteSourceImpl
import cz.ixlatia.framework.sources.CategoryRemoteSourceImpl
import cz.ixlatia.framework.sources.CategoryStructureRemoteSourceImpl
import cz.ixlatia.framework.sources.CompanyRemoteSourceImpl
import cz.ixlatia.framework.sources.ComponentRemoteSourceImpl
import cz.ixlatia.framework.sources.CompositionRemoteSourceImpl
import cz.ixlatia.framework.sources.ConfigRemoteSourceImpl
import cz.ixlatia.framework.sources.FavoriteRemoteSourceImpl
import cz.ixlatia.framework.sources.FilterCategoryRemoteSourceImpl
import cz.ixlatia.framework.sources.FilterResultsRemoteSourceImpl
import cz.ixlatia.framework.sources.FilterSearchRemoteSourceImpl
import cz.ixlatia.framework.sources.InternetConnectionProbe
import cz.ixlatia.framework.sources.MealVouchersRemoteSource
import cz.ixlatia.framework.sources.MealVouchersRemoteSourceImpl
import cz.ixlatia.framework.sources.MessageBoxRemoteSourceImpl
import cz.ixlatia.framework.sources.NotificationRemoteSourceImpl
import cz.ixlatia.framework.sources.PremiumBenefitsRemoteSourceImpl
import cz.ixlatia.framework.sources.PremiumBenefitsRemoteSource
import cz.ixlatia.framework.sources.PriceRemoteSourceImpl
import cz.ixlatia.framework.sources.ProductRemoteSourceImpl
import cz.ixlatia.framework.sources.PromotionBannersRemoteSourceImpl
import cz.ixlatia.framework.sources.RemoteBottomSheetMessageSource
import cz.ixlatia.framework.sources.RemoteProductHierarchySource
import cz.ixlatia.framework.sources.RemoteShoppableSource
import cz.ixlatia.framework.sources.RemoteTopNavigationSource
import cz.ixlatia.framework.sources.SameBrandProductsRemoteSourceImpl
import cz.ixlatia.framework.sources.SearchCategoryRemoteSourceImpl
import cz.ixlatia.framework.sources.SearchRecommendedProductsRemoteSourceImpl
import cz.ixlatia.framework.sources.SearchRecommendedRemoteSourceImpl
import cz.ixlatia.framework.sources.SearchRemoteSource
import cz.ixlatia.framework.sources.ShareBannerRemoteSource
import cz.ixlatia.framework.sources.ShoppingListsRemoteSourceImpl
import cz.ixlatia.framework.sources.SimilarProductsRemoteSourceImpl
import cz.ixlatia.framework.sources.StockRemoteSourceImpl
import cz.ixlatia.framework.sources.SubcategoriesRemoteSourceImpl
import cz.ixlatia.framework.sources.UpsellRemoteSourceImpl
import app.favorites.FavoriteSourceImpl
import app.files.FileFetcher
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module
import shoppinglists.ShoppingListsCacheSource
import shoppinglists.ShoppingListsDataSource
import shoppinglistsdata.ShoppingListsDataSourceImpl
import storage.PrefsHolder

/**
 * The module does nothing until it is passed to Koin at startup. Resolution is lazy, so a missing
 * dependency of any entry shows up only when that entry is first requested, not when the module
 * loads.
 */
val sourcesModule = module {
    // Registered without bind, so it can only be injected by the CacheRegistry type itself.
    single { CacheRegistry() }
    // androidContext() resolves the Context given to Koin at startup. Without it, this factory
    // fails on first resolution, and so does every cache source below that calls it.
    single { CacheProvider.Factory(androidContext()) }

    // Cache sources are created by the shared cache provider
    single<ProductCacheSource> { get<CacheProvider.Factory>().create() }
    // Koin resolves each ProductRemoteSourceImpl constructor parameter through get(). After bind,
    // asking for ProductRemoteSource or for ProductRemoteSourceImpl returns the same single
    // instance.
    singleOf(::ProductRemoteSourceImpl) bind ProductRemoteSource::class
    single<StockCacheSource> { get<CacheProvider.Factory>().create() }
    singleOf(::StockRemoteSourceImpl) bind StockRemoteSource::class
    single<PriceCacheSource> { get<CacheProvider.Factory>().create() }
    singleOf(::PriceRemoteSourceImpl) bind PriceRemoteSource::class
    single<CompositionCacheSource> { get<CacheProvider.Factory>().create() }
    singleOf(::CompositionRemoteSourceImpl) bind CompositionRemoteSource::class
    single<ProductHierarchyCacheSource> { get<CacheProvider.Factory>().create() }
    singleOf(::RemoteProductHierarchySource) bind ProductHierarchyRemoteSource::class
    single<SimilarProductsCacheSource> { get<CacheProvider.Factory>().create() }
    singleOf(::SimilarProductsRemoteSourceImpl) bind SimilarProductsRemoteSource::class
    single<SameBrandProductsCacheSource> { get<CacheProvider.Factory>().create() }
    singleOf(::SameBrandProductsRemoteSourceImpl) bind SameBrandProductsRemoteSource::class
    // Unlike its neighbours, this favourites source does not come in a cache and remote pair.
    // FavoriteRemoteSource is registered separately further down as its own single.
    singleOf(::FavoriteSourceImpl) bind FavoriteSource::class
    // Consumers that ask for TrackingSource receive the UserIdTrackingSource singleton.
    singleOf(::UserIdTrackingSource) bind TrackingSource::class
    single<UpsellCacheSource> { get<CacheProvider.Factory>().create() }
    singleOf(::UpsellRemoteSourceImpl) bind UpsellRemoteSource::class
    // One InternetConnectionProbe instance serves every request for InternetConnectionSource.
    singleOf(::InternetConnectionProbe) bind InternetConnectionSource::class
    singleOf(::CategoryRemoteSourceImpl) bind CategoryRemoteSource::class
    single<CompanyCacheSource> { get<CacheProvider.Factory>().create() }
    singleOf(::CompanyRemoteSourceImpl) bind CompanyRemoteSource::class
    // Unlike the other cache sources, CategoryBaseCache is built from its own constructor rather
    // than by CacheProvider.Factory, so its dependencies come from the Koin graph.
    singleOf(::CategoryBaseCache) bind CategoryBaseCacheSource::class
    single<SubcategoriesCacheSource> { get<CacheProvider.Factory>().create() }
    singleOf(::SubcategoriesRemoteSourceImpl) bind SubcategoriesRemoteSource::class
    single<CategoryProductIdsCacheSource> { get<CacheProvider.Factory>().create() }
    singleOf(::CategoryProductIdsRemoteSourceImpl) bind CategoryProductIdsRemoteSource::class
    singleOf(::RemoteShoppableSource) bind ShoppableSource::class
    single<CategoryStructureCacheSource> { get<CacheProvider.Factory>().create() }
    singleOf(::CategoryStructureRemoteSourceImpl) bind CategoryStructureRemoteSource::class
    single<CatComponentsCacheSource> { get<CacheProvider.Factory>().create() }
    singleOf(::CatComponentsRemoteSourceImpl) bind CatComponentsRemoteSource::class
    singleOf(::FilterCategoryRemoteSourceImpl) bind FilterCategoryRemoteSource::class
    singleOf(::FilterSearchRemoteSourceImpl) bind FilterSearchRemoteSource::class
    single<FilterCategoryResultsCacheSource> { get<CacheProvider.Factory>().create() }
    singleOf(::FilterResultsRemoteSourceImpl) bind FilterResultsRemoteSource::class
    singleOf(::PromotionBannersRemoteSourceImpl) bind PromotionBannersRemoteSource::class
    singleOf(::MessageBoxRemoteSourceImpl) bind MessageBoxRemoteSource::class
    singleOf(::HomepageRemoteSourceImpl) bind HomepageRemoteSource::class
    single<HomepageCacheSource> { get<CacheProvider.Factory>().create() }
    singleOf(::HomepageDataRemoteSourceImpl) bind HomepageDataRemoteSource::class
    // The local homepage source is PreferencesHomepageSource, kept apart from the remote homepage
    // source and the cached one above.
    singleOf(::PreferencesHomepageSource) bind HomepageLocalSource::class
    single<TopNavigationCacheSource> { get<CacheProvider.Factory>().create() }
    singleOf(::RemoteTopNavigationSource) bind TopNavigationRemoteSource::class
    single<SearchCategoryCacheSource> { get<CacheProvider.Factory>().create() }
    singleOf(::SearchCategoryRemoteSourceImpl) bind SearchCategoryRemoteSource::class
    singleOf(::SearchRecommendedRemoteSourceImpl) bind SearchRecommendedRemoteSource::class
    singleOf(::SearchRecommendedProductsRemoteSourceImpl) bind SearchRecommendedProductsRemoteSource::class
    // This entry is built with an explicit constructor call whose single argument is resolved by
    // get(). Since it is declared as single<ShoppingListsRemoteSource>, only that interface is a
    // key; asking for ShoppingListsRemoteSourceImpl itself does not match this entry.
    single<ShoppingListsRemoteSource> { ShoppingListsRemoteSourceImpl(get()) }
    // This entry looks up the fully qualified cz.ixlatia.app.user.cart.CartRepository, which is
    // not the imported app.cart.CartRepository bound on the next line, and casts the result.
    // CartManager therefore shares that instance, and the cast throws ClassCastException on first
    // resolution if the instance is not a CartManagerImpl.
    single<CartManager> { get<cz.ixlatia.app.user.cart.CartRepository>() as CartManagerImpl }
    // The key here is app.cart.CartRepository, the imported type, served by CartDataSourceImpl.
    singleOf(::CartDataSourceImpl) bind CartRepository::class
    singleOf(::ShoppingListsDataSourceImpl) bind ShoppingListsDataSource::class
    singleOf(::ShoppingListsCacheSourceImpl) bind ShoppingListsCacheSource::class
    // Cart state and cart session are two separate singletons, each reachable only through its own
    // repository interface.
    singleOf(::CartStateRepositoryImpl) bind CartStateRepository::class
    singleOf(::CartSessionRepositoryImpl) bind CartSessionRepository::class
    singleOf(::RemoteOrderSource) bind OrderSource::class
    singleOf(::MealVouchersRemoteSourceImpl) bind MealVouchersRemoteSource::class
    singleOf(::RemoteBottomSheetMessageSource) bind BottomSheetMessageRemoteSource::class
    // Without bind, this can only be injected as ConfigRepositoryHolder itself. The same applies
    // to ShareBannerRemoteSource, OrderReviewServiceHolder and SearchRemoteSource.
    singleOf(::ConfigRepositoryHolder)
    // TutorialDataSource resolves to TutorialRemoteDataSource, the remote-backed implementation.
    singleOf(::TutorialRemoteDataSource) bind TutorialDataSource::class
    singleOf(::FavoriteRemoteSourceImpl) bind FavoriteRemoteSource::class
    singleOf(::ComponentRemoteSourceImpl) bind ComponentRemoteSource::class
    singleOf(::NotificationRemoteSourceImpl) bind NotificationRemoteSource::class
    singleOf(::ShareBannerRemoteSource)
    singleOf(::PremiumBenefitsRemoteSourceImpl) bind PremiumBenefitsRemoteSource::class
    // Like the shopping lists entry, this one constructs ConfigRemoteSourceImpl with one argument
    // resolved by get(). It is keyed only as ConfigRemoteSource, unlike ConfigRepositoryHolder
    // above, which is keyed only by its own type.
    single<ConfigRemoteSource> { ConfigRemoteSourceImpl(get()) }
    // This is the only factory in the module, so each request for FileFetcher runs
    // DocumentDownloaderDefinition again and receives a new instance instead of a shared one.
    factory<FileFetcher>(definition = DocumentDownloaderDefinition)
    singleOf(::OrderReviewServiceHolder)
    // AnnouncementSupport is keyed under both its own type and AnnouncementStore, so both names
    // yield the same object.
    singleOf(::AnnouncementSupport) bind AnnouncementStore::class
    singleOf(::SearchRemoteSource)
    // PrefsHolder is built by the LanguagePreferencesDefinition value rather than a constructor
    // reference; as a single, that definition runs at most once.
    single<PrefsHolder>(definition = LanguagePreferencesDefinition)
}

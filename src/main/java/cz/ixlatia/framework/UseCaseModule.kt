/*
 * Wires use cases and adapters into Koin: each definition builds a class from arguments supplied
 * by get() and registers it under the interface named in its type argument or bind. Lookups are
 * lazy, so the repositories, APIs and helpers these constructors need come from whatever modules
 * are loaded together with this one. A single entry is built once and keeps the dependencies it
 * received. A factory entry is rebuilt on each request, which also resolves its arguments again.
 */
package cz.ixlatia.framework

import app.filter.CategoryFilterRepositoryAdapter
import app.filter.FilterCountSource
import app.filter.FilterRepository
import app.filter.SearchFilterRepositoryAdapter
import app.legal.LegalDocumentsLoader
import app.legal.LegalDocumentsLoaderImpl
import app.legal.LegalDocumentsSource
import app.legal.RepositoryLegalDocumentsSource
import cz.ixlatia.framework.config.ConfigDependencies
import cz.ixlatia.framework.usecases.cart.CartManagementCoroutinesUseCase
import cz.ixlatia.framework.usecases.cart.CartRepositoryAdapter
import cz.ixlatia.framework.usecases.cart.CartService
import cz.ixlatia.framework.usecases.category.CategoryBaseUseCase
import cz.ixlatia.framework.usecases.category.CategoryPageUseCase
import cz.ixlatia.framework.usecases.category.FilteredSortedCategoryProductsUseCase
import cz.ixlatia.framework.usecases.component.ComponentFetcher
import cz.ixlatia.framework.usecases.config.ConfigLoader
import cz.ixlatia.framework.usecases.config.ConfigProviderUseCase
import cz.ixlatia.framework.usecases.config.ConfigUseCase
import cz.ixlatia.framework.usecases.mealVouchers.MealVoucherConfigUseCase
import cz.ixlatia.framework.usecases.mealVouchers.MealVoucherFetcher
import cz.ixlatia.framework.usecases.mealVouchers.MealVoucherUpdater
import cz.ixlatia.framework.usecases.microsite.LoadMicrositeUseCaseImpl
import cz.ixlatia.framework.usecases.microsite.MicrositeProvider
import cz.ixlatia.framework.usecases.order.GetOrderSuccessBannersUseCase
import cz.ixlatia.framework.usecases.product.ProductDataAssembler
import cz.ixlatia.framework.usecases.product.ProductDetailUseCase
import cz.ixlatia.framework.usecases.product.ProductFlowUseCase
import cz.ixlatia.framework.usecases.product.ProductListUseCase
import cz.ixlatia.framework.usecases.product.ProductRepositories
import cz.ixlatia.framework.usecases.product.ProductRepositoryWithContext
import cz.ixlatia.framework.usecases.product.ProductRepositoryWithExecutor
import cz.ixlatia.framework.usecases.product.ProductRepositoryWithScope
import cz.ixlatia.framework.usecases.product.ProductScopeHolder
import cz.ixlatia.framework.usecases.product.ProductUseCaseBundle
import errors.CacheStore
import favorites.FavoriteApi
import org.koin.dsl.bind
import org.koin.dsl.module
import tracking.PixelTracker

val UseCaseModule = module {
    // With bind, the one adapter resolves both as CartRepositoryAdapter and as CartService, and
    // all consumers share it.
    single {
        CartRepositoryAdapter(source = get())
    } bind CartService::class
    // The explicit type argument registers the new CartUseCase only under
    // CartManagementCoroutinesUseCase, not under its own class.
    factory<CartManagementCoroutinesUseCase> {
        CartUseCase(cartService = get())
    }
    // As a single, it keeps the repository obtained on first lookup for the container's whole
    // life, even if that repository's own definition is a factory.
    single {
        RepositoryLegalDocumentsSource(repository = get())
    } bind LegalDocumentsSource::class
    single {
        LegalDocumentsLoaderImpl(remoteDataSource = get())
    } bind LegalDocumentsLoader::class
    single {
        CategoryFilterRepositoryAdapter(source = get())
    } bind FilterRepository::class
    single {
        SearchFilterRepositoryAdapter(source = get())
    } bind FilterCountSource::class
    single {
        LoadMicrositeUseCaseImpl(repository = get())
    } bind MicrositeProvider::class
    // As a factory, each lookup gets a new instance with a freshly resolved favoriteProvider.
    factory<ProductListUseCase> {
        ProductListUseCase(favoriteProvider = get())
    }
    factory<GetOrderSuccessBannersUseCase> {
        OrderSuccessUseCase(provider = get())
    }
    factory<ProductRepositories> {
        ProductRepositoryConfigurator(
            singleProvider = get(),
            multiProvider = get(),
            productFactory = get(),
            categoryFactory = get(),
            searchFactory = get()
        )
    }
    // getAll collects every ProductDescriptor definition for the named qualifier, toTypedArray
    // turns the list into an array, and the spread operator passes it as the constructor's vararg.
    // With no matches, the constructor gets zero arguments. Because this is a single, the set is
    // fixed at first resolution.
    single<ProductRepositoryWithScope> {
        ProductSingleProvider(
            *getAll<ProductDescriptor<*>>(
                org.koin.core.qualifier.named("v2.single")
            ).toTypedArray()
        )
    }
    // This uses the same collection pattern as above, under the "v2.multi" qualifier.
    single<ProductRepositoryWithContext> {
        ProductMultiProvider(
            *getAll<ProductDescriptor<*>>(
                org.koin.core.qualifier.named("v2.multi")
            ).toTypedArray()
        )
    }
    factory<ProductDetailUseCase> {
        ProductQueryUseCase(productFactory = get())
    }
    factory<ProductScopeHolder> {
        CartManagementUseCase(cartService = get())
    }
    factory<ProductFlowUseCase> {
        CartProductUseCase(productFactory = get())
    }
    factory<ProductUseCaseBundle> {
        ProductUseCase(productFactory = get())
    }
    factory<ProductRepositoryWithExecutor> {
        ProductPriceUseCase(productFactory = get())
    }
    // Built once, so the timer, error interceptor and state-handle factory it receives are shared
    // by every consumer of ProductDataAssembler.
    single<ProductDataAssembler> {
        ProductV2UseCase(
            productFactory = get(),
            savedStateHandleFactory = get(),
            tickTimer = get(),
            errorInterceptor = get()
        )
    }
    factory<FavoriteApi> {
        FavoriteUseCase(favoriteService = get())
    }
    factory<ComponentFetcher> {
        QuantityUseCase(componentProductRequestCache = get())
    }
    factory<ProductRepositories> {
        ProductUseCaseBundle(productUseCase = get())
    }
    single<ProductRepositoryWithScope> {
        ProductPriceUseCase2(productRepository = get())
    }
    single<ProductRepositoryWithContext> {
        ProductUseCase2(productRepository = get(), tickTimer = get())
    }
    single<FilteredSortedCategoryProductsUseCase> {
        cz.ixlatia.framework.usecases.product.ProductListUseCase(
            filtersRepository = get(),
            productUseCase = get()
        )
    }
    // The v1 CategoryMigrationUseCase is fully qualified because it is not imported; the instance
    // is registered only as CategoryBaseUseCase.
    single<CategoryBaseUseCase> {
        cz.ixlatia.framework.usecases.category.v1.CategoryMigrationUseCase(useCase = get())
    }
    single<CategoryPageUseCase> {
        CategoryUseCase(useCase = get())
    }
    factory<PixelTracker> {
        TrackingUseCase(api = get())
    }
    // As a factory, its three dependencies are resolved again on every lookup.
    factory<MealVoucherUpdater> {
        MealVouchersUseCase(api = get(), vouchersCountUseCase = get(), configUseCase = get())
    }
    factory<MealVoucherFetcher> {
        MealVouchersCountUseCase(api = get(), authApi = get())
    }
    factory<ConfigLoader> {
        ConfigUseCase(api = get())
    }
    factory<MealVoucherConfigUseCase> {
        MealVouchersUseCase(configUseCase = get())
    }
    factory<ConfigUseCase> {
        ConfigUseCaseImpl(settings = get())
    }
    // Each lookup builds a new ConfigSettings around the config object resolved at that moment.
    factory<ConfigDependencies> {
        ConfigSettings(
            config = get()
        )
    }
    // One CacheStoreHelper exists per container; any definition that resolves a CacheStore reuses
    // it, even when that definition is itself a factory.
    single<CacheStore> {
        CacheStoreHelper()
    }
    // Each request creates a new ApiVersionUseCase, with api and cache resolved again each time.
    factory<ConfigProviderUseCase> {
        ApiVersionUseCase(api = get(), cache = get())
    }
}

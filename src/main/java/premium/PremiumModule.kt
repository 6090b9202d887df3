/*
 * Declares the Koin definitions of the premium feature and exposes them through PaletteProvider
 * slots. The API service wraps a Retrofit-built PremiumApi. The one PremiumRepositoryImpl is
 * reused through casts as VoucherConfigSource and as the named AdyenPaymentProxy, which
 * PremiumAdyenRepository consumes. Use cases are singletons bound to their interfaces, and the
 * view models pull them by type, taking screen-specific state from injection parameters. Two
 * bindings exist only under the "premium" qualifier, so every lookup of them must name it.
 */
package premium

import checkout.CheckoutSessionHolder
import cz.ixlatia.api.premium.PremiumApi
import cz.ixlatia.app.auth.AuthManager
import providers.PremiumVoucherConfigProvider
import cz.ixlatia.api.premium.PremiumApiService
import cz.ixlatia.common.PaletteProvider
import cz.ixlatia.domain.repository.AdyenPaymentProxy
import cz.ixlatia.domain.repository.PremiumRepository
import cz.ixlatia.domain.source.PremiumRemoteSource
import cz.ixlatia.framework.sources.PremiumRemoteSourceImpl
import cz.ixlatia.framework.usecases.premium.OnlineVoucherConfigProvider
import cz.ixlatia.framework.usecases.premium.PremiumCancelUseCase
import cz.ixlatia.framework.usecases.premium.PremiumConfigUseCase
import cz.ixlatia.framework.usecases.premium.impls.PremiumConfigUseCaseImpl
import cz.ixlatia.framework.usecases.premium.PremiumInfoProvider
import cz.ixlatia.framework.usecases.premium.PremiumLandingPageProvider
import cz.ixlatia.framework.usecases.premium.PremiumProfileProvider
import cz.ixlatia.framework.usecases.premium.PriceProvider
import cz.ixlatia.framework.usecases.premium.PricePremiumTypeHolder
import cz.ixlatia.framework.usecases.premium.impls.MinOrderPriceUseCaseImpl
import cz.ixlatia.framework.usecases.premium.impls.OnlineVoucherConfigImpl
import cz.ixlatia.framework.usecases.premium.impls.PayMethodsProvider
import cz.ixlatia.framework.usecases.premium.impls.PremiumCancelImpl
import cz.ixlatia.framework.usecases.premium.impls.PremiumInfoImpl
import cz.ixlatia.framework.usecases.premium.impls.PremiumLandingPageImpl
import cz.ixlatia.framework.usecases.premium.impls.PremiumProfileImpl
import cz.ixlatia.framework.usecases.premium.impls.PricePremiumTypeSettingsImpl
import cz.ixlatia.premium.repo.impls.PremiumAdyenRepository
import cz.ixlatia.premium.repo.impls.PremiumRepositoryImpl
import cz.ixlatia.premium.repo.impls.VoucherConfigSource
import cz.ixlatia.premium.vm.MembershipResultViewModel
import cz.ixlatia.premium.vm.DynamicLandingPageViewModel
import cz.ixlatia.premium.vm.PremiumProfileViewModel
import cz.ixlatia.premium.vm.MembershipViewModel
import errors.PaymentMethodsSource
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Each slot returns one module or null. tertiary, surface, outline, error and onPrimary carry the
 * five module values below, so loading those slots registers every definition in this object.
 */
object PremiumModule : PaletteProvider {
    override val primary: Module? get() = null
    override val secondary: Module? get() = null
    /**
     * These are getters rather than stored properties, so each slot reads its module val when it
     * is called, after the object has initialized those vals.
     */
    override val tertiary: Module? get() = remoteSourceModule
    override val background: Module? get() = null
    override val surface: Module? get() = repositoryModule
    override val outline: Module? get() = apiModule
    override val error: Module? get() = viewModelModule
    override val onPrimary: Module? get() = useCaseModule
    override val onSurface: Module? get() = null

    /**
     * Retrofit's create builds the PremiumApi implementation from the interface's annotations, so
     * this definition needs a Retrofit binding in the container.
     */
    val apiModule = module {

        single {
            PremiumApiService(
                api = get<Retrofit>().create(PremiumApi::class.java)
            )
        }
    }

    val repositoryModule = module {

        // Every get<PremiumRepository>() receives this one PremiumRepositoryImpl, and the casts
        // below depend on its concrete type.
        single<PremiumRepository> {
            // The three arguments are resolved from their declared parameter types when
            // PremiumRepository is first requested.
            PremiumRepositoryImpl(
                get(),
                get(),
                get()
            )
        }
        // Its third argument is the named proxy below, which is the same PremiumRepositoryImpl
        // instance, so this repository and PremiumRepository share one object.
        single<PremiumAdyenRepository> {
            PremiumAdyenRepository(
                get(),
                get(),
                get<AdyenPaymentProxy>(named("premium"))
            )
        }

        // The bound PremiumRepository instance also serves as voucher config source and premium payment proxy.
        single<VoucherConfigSource> {
            // Fails with ClassCastException on first lookup if PremiumRepositoryImpl stops
            // implementing VoucherConfigSource.
            get<PremiumRepository>() as VoucherConfigSource
        }

        // The qualifier is part of the lookup key, so an unqualified get<AdyenPaymentProxy>() does
        // not reach this definition.
        single<AdyenPaymentProxy>(named("premium")) {
            get<PremiumRepository>() as AdyenPaymentProxy
        }

        // The repository renews the session through the AuthManager.
        single<CheckoutSessionHolder> { get<AuthManager>() }
        single { PremiumVoucherConfigProvider(get()) }
    }

    val remoteSourceModule = module {

        // Registered under its concrete type and bound to PremiumRemoteSource, so a lookup by
        // either type returns the same single instance.
        single<PremiumRemoteSourceImpl> {

            PremiumRemoteSourceImpl(
                get()
            )
        } bind PremiumRemoteSource::class
    }

    val viewModelModule = module {

        // Arguments are resolved by each parameter's declared type; PaymentMethodsSource is the
        // one defined only under named("premium"), and the screens pass the state or result.
        viewModel {
            // The screen passes no parameters here, so all six arguments must come from
            // definitions in the container.
            DynamicLandingPageViewModel(get(), get(), get(), get(), get(), get())
        }

        // params.get() takes the injection parameter whose type matches membershipState, so
        // resolving this view model without passing that value throws.
        viewModel { params ->

            MembershipViewModel(
                membershipRepository = get<PaymentMethodsSource>(named("premium")),
                premiumInfoUseCase = get<PremiumInfoProvider>(),
                premiumProfileUseCase = get<PremiumProfileProvider>(),
                premiumConfigUseCase = get(),
                premiumTypeUseCase = get<PricePremiumTypeHolder>(),
                premiumCancelUseCase = get<PremiumCancelUseCase>(),
                analyticsTracker = get(),
                membershipState = params.get()
            )
        }

        // membershipResult comes only from the screen's parameters, and the other three arguments
        // come from the container.
        viewModel { params ->
            MembershipResultViewModel(
                premiumInfoUseCase = get<PremiumInfoProvider>(),
                premiumProfileUseCase = get<PremiumProfileProvider>(),
                analyticsTracker = get(),
                membershipResult = params.get()
            )
        }

        // Takes no parameters. userRepository uses the same named PaymentMethodsSource as
        // MembershipViewModel, so the qualifier is required here as well.
        viewModel {
            PremiumProfileViewModel(
                userRepository = get<PaymentMethodsSource>(named("premium")),
                premiumProfileUseCase = get<PremiumProfileProvider>(),
                pricePremiumTypeStore = get<PricePremiumTypeHolder>(),
                productsUseCase = get(),
                productLoader = get(),
                cartUseCase = get(),
                userSource = get(),
                onlineVoucherConfigProvider = get<OnlineVoucherConfigProvider>(),
                priceProvider = get()
            )
        }

    }

    /**
     * Most implementations are registered under their concrete class with bind to an interface, so
     * interface-typed lookups from the view models and concrete lookups share one instance.
     */
    val useCaseModule = module {

        // Defined only under named("premium"). Both view models that use it ask with that
        // qualifier, and an unqualified lookup fails.
        single<PaymentMethodsSource>(named("premium")) {
            PayMethodsProvider(
                get()
            )
        }

        single<PremiumCancelImpl> {
            PremiumCancelImpl(
                get()
            )
        } bind PremiumCancelUseCase::class
        single<PremiumInfoImpl> {
            PremiumInfoImpl(get())
        } bind PremiumInfoProvider::class
        single<PremiumProfileImpl> {
            PremiumProfileImpl(get())
        } bind PremiumProfileProvider::class
        single<PricePremiumTypeSettingsImpl> {
            PricePremiumTypeSettingsImpl(get())
        } bind PricePremiumTypeHolder::class

        single<OnlineVoucherConfigImpl> {
            OnlineVoucherConfigImpl(
                get()
            )
        } bind OnlineVoucherConfigProvider::class

        // Registered only as PremiumConfigUseCase with no bind, so a lookup by
        // PremiumConfigUseCaseImpl finds no definition.
        single<PremiumConfigUseCase> {
            PremiumConfigUseCaseImpl(get(), get())
        }

        // Serves get<PriceProvider>() lookups as well as lookups by the concrete class.
        single<MinOrderPriceUseCaseImpl> {
            MinOrderPriceUseCaseImpl(get())
        } bind PriceProvider::class

        // Bound to PremiumLandingPageProvider, so a lookup by that interface returns this
        // singleton.
        single<PremiumLandingPageImpl> {
            PremiumLandingPageImpl(get())
        } bind PremiumLandingPageProvider::class
    }
}

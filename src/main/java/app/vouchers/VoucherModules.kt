/*
 * Declares the voucher feature's Koin graph and hands its modules out through PaletteProvider
 * properties. Resolution runs from Retrofit to DestinationApi, then OnlineVouchersSource, then the
 * vouchers repository, and from there to the use case, the Adyen proxy and the view models.
 * Definitions resolve lazily when first requested. The modules only need to be loaded together, in
 * any order, before a view model is created.
 */
package app.vouchers

import adyen.OnlineVouchersAdyenRepository
import cz.ixlatia.api.DestinationApi
import cz.ixlatia.common.PaletteProvider
import cz.ixlatia.domain.repository.AdyenPaymentProxy
import cz.ixlatia.domain.repository.OnlineVouchersRepository
import cz.ixlatia.domain.source.OnlineVouchersRemoteSource
import cz.ixlatia.framework.sources.OnlineVouchersSource
import cz.ixlatia.online.vouchers.vm.VoucherEmailViewModel
import cz.ixlatia.online.vouchers.vm.VoucherSelectionViewModel
import errors.PaymentMethodsSource
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import repository.VoucherRepository
import usecases.VoucherSelectionUseCase

object VoucherModules : PaletteProvider {

    /**
     * There is one DestinationApi per Koin container, so the Retrofit service is generated only
     * once.
     */
    private val apiModule = module {
        single<DestinationApi>(definition = VoucherApiFactory)
    }

    private val repositoryModule = module {
        single<OnlineVouchersRepository>(definition = OnlineVouchersRepositoryFactory)
        single<OnlineVouchersAdyenRepository>(definition = OnlineVouchersAdyenRepositoryFactory)
        // The vouchers repository also serves as the "voucher" Adyen payment proxy
        single<AdyenPaymentProxy>(named("voucher"), definition = AdyenPaymentProxyFactory)
    }

    private val remoteSourceModule = module {
        // The bind matters: OnlineVouchersRepositoryFactory asks for OnlineVouchersRemoteSource and gets
        // this instance through it.
        single<OnlineVouchersSource>(definition = OnlineVouchersSourceFactory) bind OnlineVouchersRemoteSource::class
    }

    /**
     * The viewModel definitions give each ViewModel owner its own instance, and both factories
     * need the scope id passed as a parameter.
     */
    private val viewModelModule = module {
        viewModel<VoucherSelectionViewModel>(definition = VoucherSelectionViewModelFactory)
        viewModel<VoucherEmailViewModel>(definition = VoucherEmailViewModelFactory)
    }

    private val useCaseModule = module {
        // The bind lets VoucherSelectionViewModelFactory receive this same singleton as VoucherRepository.
        single<VoucherSelectionUseCase>(definition = VoucherSelectionUseCaseFactory) bind VoucherRepository::class
        // The qualifier must match the "voucher" lookup in VoucherSelectionViewModelFactory.
        single<PaymentMethodsSource>(named("voucher"), definition = OnlineVouchersUseCaseFactory)
    }

    /**
     * Both modules declare nothing; they only occupy the primary and onSurface slots below.
     */
    private val noOpModule = module { }

    private val emptyModule = module { }

    /**
     * Secondary and surface carry no module. Every non-empty slot is needed: leaving out tertiary,
     * for example, leaves the vouchers repository without its remote source.
     */
    override val primary = noOpModule
    override val secondary = null
    override val tertiary = remoteSourceModule
    override val surface = null
    override val outline = repositoryModule
    override val background = apiModule
    override val error = viewModelModule
    override val onPrimary = useCaseModule
    override val onSurface = emptyModule
}

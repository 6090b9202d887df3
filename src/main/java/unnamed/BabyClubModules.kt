/*
 * Groups the baby club Koin definitions into five modules and hands them out through the
 * FeatureModules accessors, returning null for the kinds it does not define. The definitions form
 * a chain resolved by type: API service, remote source, repository, then use cases. Koin looks
 * each one up when it is first needed, so these modules must be loaded by then. So must whatever
 * registers Retrofit and the three configuration inputs that ConfigFactory reads, since this
 * object registers none of them.
 */
package unnamed

import cz.ixlatia.api.babyClub.BabyClubApiService
import cz.ixlatia.baby_club.repo.BabyClubRepositoryImpl
import cz.ixlatia.baby_club.sources.BabyClubDataSource
import cz.ixlatia.baby_club.sources.BabyClubRemoteSourceImpl
import cz.ixlatia.baby_club.useCases.BabyClubConfigUseCase
import cz.ixlatia.baby_club.useCases.BabyClubFlows
import cz.ixlatia.baby_club.viewModel.LandingPageViewModel
import cz.ixlatia.baby_club.viewModel.ProductCartViewModel
import cz.ixlatia.baby_club.viewModel.RegistrationViewModel
import cz.ixlatia.common.FeatureModules
import cz.ixlatia.domain.repository.ConfigRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

// Koin modules of the baby club feature.
object BabyClubModules : FeatureModules {

    // baby-club api
    val babyClubApiModule: Module = module {
        // One API service per Koin container, built on first lookup; BabyClubApiFactory needs a
        // Retrofit definition from another module.
        single<BabyClubApiService>(definition = BabyClubApiFactory)
    }

    // baby-club repo
    val babyClubRepoModule: Module = module {
        single<BabyClubRepositoryImpl>(definition = BabyClubRepoFactory())
        // ConfigFactory returns ConfigRepositoryImpl, but it is registered under the domain
        // ConfigRepository type, which is the type BabyClubStatusUseCaseFactory looks up.
        single<ConfigRepository>(definition = ConfigFactory())
    }

    // baby-club sources
    val babyClubSourcesModule: Module = module {
        // Also bound to the interface: BabyClubRepoFactory resolves BabyClubDataSource, not the
        // Impl, so without this bind that lookup finds no definition.
        single<BabyClubRemoteSourceImpl>(definition = BabyClubSourcesFactory()) bind BabyClubDataSource::class
    }

    // baby-club useCases
    val babyClubUseCasesModule: Module = module {
        // Both use cases resolve the singleton BabyClubRepositoryImpl, so they share one
        // repository instance.
        single<BabyClubFlows>(definition = BabyClubUseCaseFactory())
        // BabyClubStatusUseCaseFactory needs both definitions from babyClubRepoModule, so that
        // module must be loaded too.
        single<BabyClubConfigUseCase>(definition = BabyClubStatusUseCaseFactory())
    }

    // baby-club viewModel: a new view model on every resolution.
    val babyClubViewModelModule: Module = module {
        viewModel<LandingPageViewModel>(definition = BabyClubViewModelFactory())
        viewModel<RegistrationViewModel>(definition = BabyClubRegistrationViewModelFactory())
        viewModel<ProductCartViewModel>(definition = ProductViewModelFactory())
    }

    /**
     * The database, mapper, manager and worker kinds return null; each other accessor returns one
     * of the modules above.
     */
    override fun databaseModule(): Module? = null

    override fun mapperModule(): Module? = null

    override fun sourcesModule(): Module? = babyClubSourcesModule

    override fun managerModule(): Module? = null

    override fun repositoryModule(): Module? = babyClubRepoModule

    override fun apiModule(): Module? = babyClubApiModule

    override fun viewModelModule(): Module? = babyClubViewModelModule

    override fun useCaseModule(): Module? = babyClubUseCasesModule

    override fun workerModule(): Module? = null
}

package unnamed

import cz.ixlatia.api.babyClub.BabyClubApiClient
import cz.ixlatia.app.usecases.ModuleDsl
import cz.ixlatia.app.usecases.user.DefinitionKeys
import cz.ixlatia.baby_club.repo.BabyClubRepository
import cz.ixlatia.baby_club.sources.BabyClubRemoteSource
import cz.ixlatia.baby_club.sources.BabyClubRemoteSourceImpl
import cz.ixlatia.baby_club.useCases.BabyClubStatusUseCase
import cz.ixlatia.baby_club.useCases.BabyClubUseCase
import cz.ixlatia.baby_club.viewModel.BabyClubProductViewModel
import cz.ixlatia.baby_club.viewModel.BabyClubSimpleViewModel
import cz.ixlatia.baby_club.viewModel.BabyClubViewModel
import cz.ixlatia.common.FeatureModules
import cz.ixlatia.framework.config.ConfigRepository

import definitions.BeanDefinition


import modules.Module

import org.koin.core.instance.FactoryInstanceFactory

import registries.ScopeRegistry

// Koin modules of the baby club feature; definition kind 1 registers a single, kind 2 a factory.
object BabyClubModules : FeatureModules {

    // baby-club api
    val babyClubApiModule: Module = ModuleDsl.module {
        val apiFactory = BabyClubApiFactory
        val scopeQualifier = ScopeRegistry.rootScopeQualifier
        val apiInstance = CommonHelpers.createAndRegister(
            BeanDefinition(scopeQualifier, BabyClubApiClient::class, null, apiFactory, 1),
            this
        )
        // The factory joins eagerInstances only when the module's createdAtStart is set.
        if (createdAtStart) {
            eagerInstances.add(apiInstance)
        }
    }

    // baby-club repo
    val babyClubRepoModule: Module = ModuleDsl.module {
        val repositoryFactory = BabyClubRepoFactory()
        val scopeQualifier = ScopeRegistry.rootScopeQualifier
        val repositoryInstance = CommonHelpers.createAndRegister(
            BeanDefinition(scopeQualifier, BabyClubRepository::class, null, repositoryFactory, 1),
            this
        )
        val instances = eagerInstances
        // Read once and reused for both definitions in this module.
        val atStart = createdAtStart
        if (atStart) {
            instances.add(repositoryInstance)
        }
        // BabyClubStatusUseCaseFactory resolves ConfigRepository, so it needs this module loaded.
        val configFactory = ConfigFactory()
        val configInstance = CommonHelpers.createAndRegister(
            BeanDefinition(scopeQualifier, ConfigRepository::class, null, configFactory, 1),
            this
        )
        if (atStart) {
            instances.add(configInstance)
        }
    }

    // baby-club sources
    val babyClubSourcesModule: Module = ModuleDsl.module {
        val sourceFactory = BabyClubSourcesFactory()
        val scopeQualifier = ScopeRegistry.rootScopeQualifier
        val sourceInstance = CommonHelpers.createAndRegister(
            BeanDefinition(scopeQualifier, BabyClubRemoteSourceImpl::class, null, sourceFactory, 1),
            this
        )
        if (createdAtStart) {
            eagerInstances.add(sourceInstance)
        }
        // Also resolve the implementation through its interface type
        val boundType = BabyClubRemoteSource::class
        // BabyClubRepoFactory resolves BabyClubRemoteSource, not the Impl, so without this binding
        // that lookup finds no definition.
        val definition = sourceInstance.a
        definition.secondaryTypes = definition.secondaryTypes + boundType
        val boundDefinition = sourceInstance.a
        // The key uses the definition's own qualifier and scope qualifier, so the interface
        // resolves to the same single instance as the Impl.
        saveMapping(
            DefinitionKeys.indexKey(boundType, boundDefinition.qualifier, boundDefinition.scopeQualifier),
            sourceInstance
        )
    }

    // baby-club useCases
    val babyClubUseCasesModule: Module = ModuleDsl.module {
        val useCaseFactory = BabyClubUseCaseFactory()
        val scopeQualifier = ScopeRegistry.rootScopeQualifier
        val useCaseInstance = CommonHelpers.createAndRegister(
            BeanDefinition(scopeQualifier, BabyClubUseCase::class, null, useCaseFactory, 1),
            this
        )
        val instances = eagerInstances
        val atStart = createdAtStart
        if (atStart) {
            instances.add(useCaseInstance)
        }
        val statusUseCaseFactory = BabyClubStatusUseCaseFactory()
        val statusUseCaseInstance = CommonHelpers.createAndRegister(
            BeanDefinition(scopeQualifier, BabyClubStatusUseCase::class, null, statusUseCaseFactory, 1),
            this
        )
        if (atStart) {
            instances.add(statusUseCaseInstance)
        }
    }

    // baby-club viewModel
    val babyClubViewModelModule: Module = ModuleDsl.module {
        val mainViewModelFactory = BabyClubViewModelFactory()
        val scopeQualifier = ScopeRegistry.rootScopeQualifier
        // Kind 2 with FactoryInstanceFactory gives a new view model on every resolution, and these
        // are never added to eagerInstances.
        val mainViewModelDefinition = BeanDefinition(
            scopeQualifier,
            BabyClubViewModel::class,
            null,
            mainViewModelFactory,
            2
        )
        indexPrimaryType(FactoryInstanceFactory(mainViewModelDefinition))

        val simpleViewModelFactory = BabyClubSimpleViewModelFactory()
        val simpleViewModelDefinition = BeanDefinition(
            scopeQualifier,
            BabyClubSimpleViewModel::class,
            null,
            simpleViewModelFactory,
            2
        )
        indexPrimaryType(FactoryInstanceFactory(simpleViewModelDefinition))

        val productViewModelFactory = ProductViewModelFactory()
        val productViewModelDefinition = BeanDefinition(
            scopeQualifier,
            BabyClubProductViewModel::class,
            null,
            productViewModelFactory,
            2
        )
        indexPrimaryType(FactoryInstanceFactory(productViewModelDefinition))
    }

    override fun databaseModule(): Module? = null

    override fun mapperModule(): Module? = null

    /**
     * Chain: API client, then remote source, then repository, then use cases; each module resolves
     * from the one before, so all four must be loaded together.
     */
    override fun sourcesModule(): Module? = babyClubSourcesModule

    override fun managerModule(): Module? = null

    override fun repositoryModule(): Module? = babyClubRepoModule

    override fun apiModule(): Module? = babyClubApiModule

    override fun viewModelModule(): Module? = babyClubViewModelModule

    override fun useCaseModule(): Module? = babyClubUseCasesModule

    override fun workerModule(): Module? = null
}

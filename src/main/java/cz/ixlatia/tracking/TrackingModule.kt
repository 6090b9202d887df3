package cz.ixlatia.tracking

import app.di2.ScopeRegistry
import cz.ixlatia.api.tracking.BackendLogEventsService
import cz.ixlatia.api.tracking.MonetizationEventsService
import cz.ixlatia.app.usecases.ModuleFactory
import cz.ixlatia.app.usecases.user.DefinitionKeys
import cz.ixlatia.common.PaletteProvider
import cz.ixlatia.domain.source.TrackingSource
import cz.ixlatia.tracking.repository.BackendLogEventsRemoteRepository
import cz.ixlatia.tracking.repository.MonetizationEventsRemoteRepository
import cz.ixlatia.tracking.sender.TrackingSender
import definitions.BeanDefinition
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import modules.Module
import org.koin.core.scope.Scope
import params.ParametersHolder
import providers.AnalyticsOrchestrator
import providers.LogEventsApiV6Provider
import providers.MonetizationApiV6Provider
import qualifiers.StringQualifier
import repositories.BackendLogEventsRepository
import repositories.MonetizationEventsRepository
import sinkimpl.BackendLogEventSinkImpl
import sinkimpl.MonetizationEventSinkImpl
import sinks.BackendLogEventSink
import sinks.MonetizationEventSink
import unnamed.CommonHelpers
import unnamed.MiscHelpers

object TrackingModule : PaletteProvider {

    /**
     * TrackingSender's definition resolves the scope registered first here, by its AppWideScope
     * qualifier.
     */
    val appScopeModule: Module = ModuleFactory.module {
        val appScopeName = StringQualifier("AppWideScope")
        val appScopeDefinition = AppScopeDefinition
        val rootQualifier = ScopeRegistry.rootScopeQualifier
        val appScopeFactory: org.koin.core.instance.SingleInstanceFactory = CommonHelpers.createSingle(
            BeanDefinition(rootQualifier, CoroutineScope::class, appScopeName, appScopeDefinition, 1), this
        )
        val instances = eagerInstances
        val atStart = createdAtStart
        // Factories are queued for eager creation only when the module is marked created-at-start.
        // The same flag is reused for the sender below.
        if (atStart) {
            instances.add(appScopeFactory)
        }
        val senderDefinition = TrackingSenderDefinition
        val senderFactory: org.koin.core.instance.SingleInstanceFactory = CommonHelpers.createSingle(
            BeanDefinition(rootQualifier, TrackingSender::class, null, senderDefinition, 1), this
        )
        if (atStart) {
            instances.add(senderFactory)
        }
    }

    val serviceModule: Module = ModuleFactory.module {
        val monetizationSinkDefinition = { scope: Scope, parameters: ParametersHolder ->
            val service = MiscHelpers.resolve(
                scope, "\$this\$single", parameters, "it", MonetizationEventsService::class.java, null, null
            ) as MonetizationEventsService
            MonetizationEventSinkImpl(service)
        }
        val rootQualifier = ScopeRegistry.rootScopeQualifier
        val monetizationSinkFactory: org.koin.core.instance.InstanceFactory = CommonHelpers.createSingle(
            BeanDefinition(rootQualifier, MonetizationEventSinkImpl::class, null, monetizationSinkDefinition, 1), this
        )
        val instances = eagerInstances
        val atStart = createdAtStart
        if (atStart) {
            instances.add(monetizationSinkFactory)
        }
        // The interface is added as a secondary type and the factory is indexed under it. Lookups
        // by MonetizationEventSink then get this single. trackingRepositoryModule resolves the
        // sink by that interface, so dropping this mapping breaks the repository.
        val monetizationSinkType: KClass<*> = MonetizationEventSink::class
        val monetizationSinkBean = monetizationSinkFactory.a
        monetizationSinkBean.secondaryTypes = monetizationSinkBean.secondaryTypes + monetizationSinkType
        val monetizationSinkKeyBean = monetizationSinkFactory.a
        saveMapping(
            DefinitionKeys.indexKey(
                monetizationSinkType, monetizationSinkKeyBean.qualifier, monetizationSinkKeyBean.scopeQualifier
            ),
            monetizationSinkFactory
        )
        val backendLogSinkDefinition = { scope: Scope, parameters: ParametersHolder ->
            val service = MiscHelpers.resolve(
                scope, "\$this\$single", parameters, "it", BackendLogEventsService::class.java, null, null
            ) as BackendLogEventsService
            BackendLogEventSinkImpl(service)
        }
        val backendLogSinkFactory: org.koin.core.instance.InstanceFactory = CommonHelpers.createSingle(
            BeanDefinition(rootQualifier, BackendLogEventSinkImpl::class, null, backendLogSinkDefinition, 1), this
        )
        if (atStart) {
            instances.add(backendLogSinkFactory)
        }
        // Same pattern as above: BackendLogEventsRemoteRepository resolves this sink by the
        // BackendLogEventSink interface.
        val backendLogSinkType: KClass<*> = BackendLogEventSink::class
        val backendLogSinkBean = backendLogSinkFactory.a
        backendLogSinkBean.secondaryTypes = backendLogSinkBean.secondaryTypes + backendLogSinkType
        val backendLogSinkKeyBean = backendLogSinkFactory.a
        saveMapping(
            DefinitionKeys.indexKey(
                backendLogSinkType, backendLogSinkKeyBean.qualifier, backendLogSinkKeyBean.scopeQualifier
            ),
            backendLogSinkFactory
        )
    }

    /**
     * Each repository here depends on a sink interface bound in serviceModule, so both modules
     * have to be loaded together.
     */
    val trackingRepositoryModule: Module = ModuleFactory.module {
        val monetizationRepositoryDefinition = { scope: Scope, parameters: ParametersHolder ->
            val sink = MiscHelpers.resolve(
                scope, "\$this\$single", parameters, "it", MonetizationEventSink::class.java, null, null
            )
            val trackingSource: TrackingSource = scope.get<TrackingSource>(TrackingSource::class, null, null)
            MonetizationEventsRemoteRepository(sink as MonetizationEventSink, trackingSource)
        }
        val rootQualifier = ScopeRegistry.rootScopeQualifier
        val monetizationFactory: org.koin.core.instance.InstanceFactory = CommonHelpers.createSingle(
            BeanDefinition(
                rootQualifier, MonetizationEventsRemoteRepository::class, null, monetizationRepositoryDefinition, 1
            ),
            this
        )
        val instances = eagerInstances
        val atStart = createdAtStart
        if (atStart) {
            instances.add(monetizationFactory)
        }
        // Indexed under MonetizationEventsRepository, the type TrackingSenderDefinition asks for.
        val monetizationType: KClass<*> = MonetizationEventsRepository::class
        val monetizationBean = monetizationFactory.a
        monetizationBean.secondaryTypes = monetizationBean.secondaryTypes + monetizationType
        val monetizationKeyBean = monetizationFactory.a
        saveMapping(
            DefinitionKeys.indexKey(monetizationType, monetizationKeyBean.qualifier, monetizationKeyBean.scopeQualifier),
            monetizationFactory
        )
        val backendLogRepositoryDefinition = { scope: Scope, parameters: ParametersHolder ->
            val sink = MiscHelpers.resolve(
                scope, "\$this\$single", parameters, "it", BackendLogEventSink::class.java, null, null
            ) as BackendLogEventSink
            BackendLogEventsRemoteRepository(sink)
        }
        val backendLogFactory: org.koin.core.instance.InstanceFactory = CommonHelpers.createSingle(
            BeanDefinition(
                rootQualifier, BackendLogEventsRemoteRepository::class, null, backendLogRepositoryDefinition, 1
            ),
            this
        )
        if (atStart) {
            instances.add(backendLogFactory)
        }
        // Indexed under BackendLogEventsRepository, which TrackingSenderDefinition also resolves.
        val backendLogType: KClass<*> = BackendLogEventsRepository::class
        val backendLogBean = backendLogFactory.a
        backendLogBean.secondaryTypes = backendLogBean.secondaryTypes + backendLogType
        val backendLogKeyBean = backendLogFactory.a
        saveMapping(
            DefinitionKeys.indexKey(backendLogType, backendLogKeyBean.qualifier, backendLogKeyBean.scopeQualifier),
            backendLogFactory
        )
    }

    val apiModule: Module = ModuleFactory.module {
        val monetizationApiDefinition = { _: Scope, _: ParametersHolder -> MonetizationApiV6Provider() }
        val rootQualifier = ScopeRegistry.rootScopeQualifier
        // Unlike the singles above, these go through a_2 rather than createSingle. They are never
        // added to eagerInstances, and are indexed only under their own concrete type, with no
        // secondary types.
        val monetizationApiBean =
            BeanDefinition(rootQualifier, MonetizationApiV6Provider::class, null, monetizationApiDefinition, 2)
        indexPrimaryType(org.koin.core.instance.FactoryInstanceFactory(monetizationApiBean))
        val logEventsApiDefinition = { _: Scope, _: ParametersHolder -> LogEventsApiV6Provider() }
        val logEventsApiBean =
            BeanDefinition(rootQualifier, LogEventsApiV6Provider::class, null, logEventsApiDefinition, 2)
        indexPrimaryType(org.koin.core.instance.FactoryInstanceFactory(logEventsApiBean))
        val orchestratorDefinition = { _: Scope, _: ParametersHolder -> AnalyticsOrchestrator() }
        val orchestratorBean =
            BeanDefinition(rootQualifier, AnalyticsOrchestrator::class, null, orchestratorDefinition, 2)
        indexPrimaryType(org.koin.core.instance.FactoryInstanceFactory(orchestratorBean))
    }

    /**
     * This provider contributes no network module; callers get null.
     */
    override fun network(): Module? {
        return null
    }

    override fun database(): Module? {
        return null
    }

    override fun services(): Module? {
        return serviceModule
    }

    override fun useCases(): Module? {
        return null
    }

    override fun repositories(): Module? {
        return trackingRepositoryModule
    }

    override fun appScope(): Module? {
        return appScopeModule
    }

    override fun viewModels(): Module? {
        return null
    }

    override fun apis(): Module? {
        return apiModule
    }

    override fun mappers(): Module? {
        return null
    }
}

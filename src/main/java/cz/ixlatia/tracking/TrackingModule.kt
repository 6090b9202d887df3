package cz.ixlatia.tracking

import cz.ixlatia.api.tracking.BackendLogEventsService
import cz.ixlatia.api.tracking.MonetizationEventsService
import cz.ixlatia.common.PaletteProvider
import cz.ixlatia.domain.source.TrackingSource
import cz.ixlatia.tracking.repository.BackendLogEventsRemoteRepository
import cz.ixlatia.tracking.repository.MonetizationEventsRemoteRepository
import cz.ixlatia.tracking.sender.TrackingSender
import kotlinx.coroutines.CoroutineScope
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import remote.BackendLogEventsApi
import repository.BackendLogEventsRepository
import repository.MonetizationEventsRepository
import sinkimpl.BackendLogEventSinkImpl
import tracking.send.MonetizationEventSender
import tracking.sink.MonetizationEventSink

object TrackingModule : PaletteProvider {

    /**
     * TrackingSender's definition resolves the scope registered first here, by its AppWideScope
     * qualifier.
     */
    val appScopeModule: Module = module {
        single<CoroutineScope>(named("AppWideScope"), definition = AppScopeDefinition)
        single<TrackingSender>(definition = TrackingSenderDefinition)
    }

    val serviceModule: Module = module {
        // Also bound to the interface: trackingRepositoryModule resolves the sink by
        // MonetizationEventSink, so dropping this bind breaks the repository.
        single { MonetizationEventSender(get<MonetizationEventsService>()) } bind MonetizationEventSink::class
        // Same pattern: BackendLogEventsRemoteRepository resolves this sink by the
        // BackendLogEventsApi interface.
        single { BackendLogEventSinkImpl(get<BackendLogEventsService>()) } bind BackendLogEventsApi::class
    }

    /**
     * Each repository here depends on a sink interface bound in serviceModule, so both modules
     * have to be loaded together.
     */
    val trackingRepositoryModule: Module = module {
        // Bound to MonetizationEventsRepository, the type TrackingSenderDefinition asks for.
        single {
            MonetizationEventsRemoteRepository(get<MonetizationEventSink>(), get<TrackingSource>())
        } bind MonetizationEventsRepository::class
        // Bound to BackendLogEventsRepository, which TrackingSenderDefinition also resolves.
        single { BackendLogEventsRemoteRepository(get<BackendLogEventsApi>()) } bind BackendLogEventsRepository::class
    }

    val apiModule: Module = module {
        // Unlike the singles above, these are factories, indexed only under their own concrete
        // type, with no secondary types.
        factory { cz.ixlatia.app.MonetizationEventsServiceDefinition()(this, it) }
        factory { cz.ixlatia.app.TrackingLogDefinition()(this, it) }
    }

    /**
     * This provider contributes no network module; callers get null.
     */
    override val primary: Module?
        get() = null

    override val secondary: Module?
        get() = null

    override val tertiary: Module?
        get() = serviceModule

    override val onPrimary: Module?
        get() = null

    override val outline: Module?
        get() = trackingRepositoryModule

    override val surface: Module?
        get() = appScopeModule

    override val error: Module?
        get() = null

    override val background: Module?
        get() = apiModule

    override val onSurface: Module?
        get() = null
}

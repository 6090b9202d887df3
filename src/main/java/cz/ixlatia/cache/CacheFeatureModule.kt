package cz.ixlatia.cache

import org.koin.android.ext.koin.androidContext
import app.coroutine.context.ContextSource
import app.remoteconfig.RemoteConfigDefaults
import cz.ixlatia.app.ActivityContextStoreDefinition
import cz.ixlatia.app.CartStorageDefinition
import cz.ixlatia.app.EncryptedPreferencesDefinition
import cz.ixlatia.app.GenericSingletonFactory
import cz.ixlatia.app.user.cart.storage.CartStorage
import cz.ixlatia.common.PaletteProvider
import cz.ixlatia.framework.CacheStoreDefinition
import cz.ixlatia.framework.NoOpTrackerDefinition
import cz.ixlatia.framework.sources.CallbackDispatcher
import errors.CacheStore
import settings.HomepageSettings
import settings.TenantStore
import org.koin.core.module.Module
import org.koin.dsl.module

object CacheFeatureModule: PaletteProvider {
    /**
     * What the launcher's view models take, from the project's definitions, held here while the
     * module files that name them (AppModules, SourcesKoinModule, UseCaseModule, ApiModule) are out
     * of the build.
     */
    override val primary: Module?
        get() = module {
            single<RemoteConfigDefaults>(definition = GenericSingletonFactory)
            single<HomepageSettings>(definition = ActivityContextStoreDefinition)
            single<TenantStore>(definition = EncryptedPreferencesDefinition)
            single<CartStorage>(definition = CartStorageDefinition)
            single { CallbackDispatcher() }
            single<CacheStore>(definition = CacheStoreDefinition())
            factory<ContextSource>(definition = NoOpTrackerDefinition)
        }
    override val onPrimary: Module?
        get() = null
    override val secondary: Module?
        get() = null
    override val tertiary: Module?
        get() = null
    override val error: Module?
        get() = null
    /**
     * Only this member yields a value: a module defining CacheProvider, created from a dependency
     * resolved in the Koin scope.
     */
    override val background: Module?
        get() = module {
            single { CacheProvider(androidContext()) }
        }
    override val surface: Module?
        get() = null
    override val onSurface: Module?
        get() = null
    override val outline: Module?
        get() = null
}

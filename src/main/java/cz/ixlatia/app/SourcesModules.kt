package cz.ixlatia.app

import app.remoteconfig.RemoteConfigLoader
import cz.ixlatia.common.PaletteProvider
import cz.ixlatia.framework.config.CountryDatabaseSource
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The app's data sources ([sourcesModule]) with what they read that no other module provides: the
 * Remote Config loader (the one the country store holds).
 */
object SourcesModules : PaletteProvider {
    override val primary: Module? get() = sourcesModule
    override val secondary: Module?
        get() = module {
            single<RemoteConfigLoader> { get<CountryDatabaseSource>().store }
        }
    override val background: Module? get() = null
    override val surface: Module? get() = null
    override val outline: Module? get() = null
    override val error: Module? get() = null
    override val tertiary: Module? get() = null
    override val onSurface: Module? get() = null
    override val onPrimary: Module? get() = null
}

package cz.ixlatia.cache

import org.koin.android.ext.koin.androidContext
import cz.ixlatia.common.PaletteProvider
import org.koin.core.module.Module
import org.koin.dsl.module

object CacheFeatureModule: PaletteProvider {
    override val primary: Module?
        get() = null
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

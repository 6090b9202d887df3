package cz.ixlatia.framework

import cz.ixlatia.common.PaletteProvider
import org.koin.core.module.Module

/**
 * Slots returning null supply no module; each of the five module values below is returned by
 * exactly one slot.
 */
object FrameworkModules: PaletteProvider {
    val apiModule = ApiModule
    val sourceModule = SourceModule
    val repositoryModule = RepositoryModule
    // UseCaseModule is out of the build: its definitions name use-case classes under other names
    // (the *Definition classes beside it build them), and `primary` holds those definitions.
    val useCaseModule: Module? = null
    val videoModule = VideoModule
    override val primary: Module?
        get() = null
    override val secondary: Module?
        get() = null
    override val tertiary: Module?
        get() = sourceModule
    override val surface: Module?
        get() = videoModule
    // RepositoryModule compiles but is not loaded: its order-success repository needs an
    // OrderSource, and RemoteOrderSource calls a banners endpoint that no API declares.
    override val outline: Module?
        get() = null
    override val background: Module?
        get() = apiModule
    override val error: Module?
        get() = null
    override val onPrimary: Module?
        get() = useCaseModule
    override val onSurface: Module?
        get() = null
}

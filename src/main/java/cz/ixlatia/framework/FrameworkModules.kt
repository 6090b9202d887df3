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
    val useCaseModule = UseCaseModule
    val videoModule = VideoModule
    override val primary: Module?
        get() = null
    override val secondary: Module?
        get() = null
    override val tertiary: Module?
        get() = sourceModule
    override val surface: Module?
        get() = videoModule
    override val outline: Module?
        get() = repositoryModule
    override val background: Module?
        get() = apiModule
    override val error: Module?
        get() = null
    override val onPrimary: Module?
        get() = useCaseModule
    override val onSurface: Module?
        get() = null
}

package cz.ixlatia.common

import org.koin.core.module.Module

/**
 * The Koin modules of one feature, one per layer; a layer the feature lacks returns null. It is a
 * module set ([PaletteProvider]) whose nine slots are the nine layers, so the app loads it with the others.
 */
interface FeatureModules : PaletteProvider {
    fun databaseModule(): Module?
    fun mapperModule(): Module?
    fun sourcesModule(): Module?
    fun managerModule(): Module?
    fun repositoryModule(): Module?
    fun apiModule(): Module?
    fun viewModelModule(): Module?
    fun useCaseModule(): Module?
    fun workerModule(): Module?

    override val background: Module? get() = databaseModule()
    override val surface: Module? get() = mapperModule()
    override val outline: Module? get() = sourcesModule()
    override val error: Module? get() = managerModule()
    override val primary: Module? get() = repositoryModule()
    override val tertiary: Module? get() = apiModule()
    override val secondary: Module? get() = viewModelModule()
    override val onSurface: Module? get() = useCaseModule()
    override val onPrimary: Module? get() = workerModule()
}

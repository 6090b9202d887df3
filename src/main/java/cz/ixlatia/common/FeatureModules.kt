package cz.ixlatia.common

import org.koin.core.module.Module

/**
 * The Koin modules of one feature, one per layer; a layer the feature lacks returns null.
 */
interface FeatureModules {
    fun databaseModule(): Module?
    fun mapperModule(): Module?
    fun sourcesModule(): Module?
    fun managerModule(): Module?
    fun repositoryModule(): Module?
    fun apiModule(): Module?
    fun viewModelModule(): Module?
    fun useCaseModule(): Module?
    fun workerModule(): Module?
}

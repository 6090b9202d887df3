/*
 * Koin module extension registering ConfigLoader as a factory, so each injection builds a new
 * instance.
 */
package cz.ixlatia.framework

import cz.ixlatia.framework.usecases.config.ConfigLoader
import org.koin.core.module.Module

internal val configUseCaseModule = fun Module.() {
    factory { ConfigLoader(get(), get()) }
}

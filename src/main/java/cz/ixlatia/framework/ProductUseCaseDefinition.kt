/*
 * Koin module extension registering ProductRepositoryWithContext as a single, so one shared
 * instance is created from two resolved dependencies.
 */
package cz.ixlatia.framework

import cz.ixlatia.framework.usecases.product.ProductRepositoryWithContext
import org.koin.core.module.Module

internal val productUseCaseModule = fun Module.() {
    single {
        ProductRepositoryWithContext(get(), get())
    }
}

/*
 * Koin module extension registering ProductDataAssembler as a single, so one shared instance is
 * created from five resolved dependencies.
 */
package cz.ixlatia.framework

import cz.ixlatia.framework.usecases.product.ProductDataAssembler
import org.koin.core.module.Module

internal val productListModule = fun Module.() {
    single {
        ProductDataAssembler(
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
}

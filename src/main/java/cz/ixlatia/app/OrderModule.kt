/*
 * Module block that registers OrderSummaryHolder as a factory, so every request builds a new one,
 * with get() inferring its dependency's type.
 */
package cz.ixlatia.app

import cz.ixlatia.app.vm.order.OrderSummaryHolder
import org.koin.core.module.Module

internal object OrderModule : Function1<Module, Unit> {

    override fun invoke(p1: Module) {
        p1.factory { OrderSummaryHolder(get()) }
    }

}

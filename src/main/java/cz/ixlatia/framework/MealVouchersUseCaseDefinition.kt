/*
 * Koin module extension registering MealVoucherUpdater as a factory, so each injection builds a
 * new instance from two resolved dependencies.
 */
package cz.ixlatia.framework

import cz.ixlatia.framework.usecases.mealVouchers.MealVoucherUpdater
import org.koin.core.module.Module

val mealVoucherUseCaseModule = fun Module.() {
    factory {
        MealVoucherUpdater(get(), get())
    }
}

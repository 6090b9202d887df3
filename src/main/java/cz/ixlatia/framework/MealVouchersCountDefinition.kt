/*
 * Koin module extension registering MealVoucherFetcher as a factory, so each injection builds a
 * new instance from two resolved dependencies.
 */
package cz.ixlatia.framework

import cz.ixlatia.framework.usecases.mealVouchers.MealVoucherFetcher
import org.koin.core.module.Module

val mealVouchersUseCaseModule = fun Module.() {
    factory {
        MealVoucherFetcher(get(), get())
    }
}

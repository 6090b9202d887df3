/*
 * Converts the configuration module for meal vouchers into the domain config object, usable
 * anywhere a plain function of that type is expected.
 */
package cz.ixlatia.framework.usecases.mealVouchers

import cz.ixlatia.domain.model.config.Module
import cz.ixlatia.domain.model.mealVouchers.MealVouchersConfig

object MealVouchersConfigMapper: (Module.MealVouchersModule) -> MealVouchersConfig {
    override fun invoke(module: Module.MealVouchersModule): MealVouchersConfig {
        // Only the enabled flag is carried over.
        return MealVouchersConfig(
            enabled = module.enabled
        )
    }
}

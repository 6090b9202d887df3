/*
 * Returns mealVouchersModule from the given Config, unchanged.
 */
package cz.ixlatia.framework.config

import cz.ixlatia.domain.model.config.Config

internal object MealVouchersModuleSelector : (Config) -> Any? {
    override fun invoke(config: Config): Any? = config.mealVouchersModule
}

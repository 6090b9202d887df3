/*
 * Converts a premium module into its PremiumConfig via toPremiumConfig, as a function object that
 * can be passed directly to map calls.
 */
package cz.ixlatia.framework.usecases.premium.impls

import cz.ixlatia.domain.model.config.Module
import cz.ixlatia.domain.model.config.toPremiumConfig
import cz.ixlatia.domain.model.premium.PremiumConfig

object PremiumConfigMapper : (Module.PremiumModule) -> PremiumConfig {
    override fun invoke(module: Module.PremiumModule): PremiumConfig {
        return module.toPremiumConfig()
    }
}

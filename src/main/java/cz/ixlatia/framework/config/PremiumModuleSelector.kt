/*
 * Returns premiumModule from the given Config without transforming it.
 */
package cz.ixlatia.framework.config

import cz.ixlatia.domain.model.config.Config

internal object PremiumModuleSelector : (Config) -> Any? {
    override fun invoke(config: Config): Any? = config.premiumModule
}

/*
 * A function object that returns onlineVoucherPremiumModule from a Config, with no conversion.
 */
package cz.ixlatia.framework.config

import cz.ixlatia.domain.model.config.Config

internal object OnlineVoucherPremiumModuleSelector : (Config) -> Any? {
    override fun invoke(config: Config): Any? = config.onlineVoucherPremiumModule
}

/*
 * Returns minimalPrices.order, or null when minimalPrices itself is null.
 */
package cz.ixlatia.framework.config

import cz.ixlatia.domain.model.config.Config

internal object MinimalPricesOrderSelector : (Config) -> Any? {
    override fun invoke(config: Config): Any? = config.minimalPrices?.order
}

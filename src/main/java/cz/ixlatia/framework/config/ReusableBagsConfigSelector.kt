/*
 * Returns reusableBagsConfig from a Config, unchanged.
 */
package cz.ixlatia.framework.config

import cz.ixlatia.domain.model.config.Config

internal object ReusableBagsConfigSelector : (Config) -> Any? {
    override fun invoke(config: Config): Any? = config.reusableBagsConfig
}

/*
 * Returns authConfig from the given Config, unchanged, through the function-type interface.
 */
package cz.ixlatia.framework.config

import cz.ixlatia.domain.model.config.Config

internal object AuthConfigSelector : (Config) -> Any? {
    override fun invoke(config: Config): Any? = config.authConfig
}

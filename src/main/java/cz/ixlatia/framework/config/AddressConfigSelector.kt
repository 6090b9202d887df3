/*
 * Reads addressConfig from a Config; usable anywhere a (Config) -> Any? is expected.
 */
package cz.ixlatia.framework.config

import cz.ixlatia.domain.model.config.Config

internal object AddressConfigSelector : (Config) -> Any? {
    override fun invoke(config: Config): Any? = config.addressConfig
}

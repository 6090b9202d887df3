/*
 * Returns lastSupportedVersion from the given Config, untouched.
 */
package cz.ixlatia.framework.config

import cz.ixlatia.domain.model.config.Config

internal object LastSupportedVersionSelector : (Config) -> Any? {
    override fun invoke(config: Config): Any? = config.lastSupportedVersion
}

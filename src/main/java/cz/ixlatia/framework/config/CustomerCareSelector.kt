/*
 * Maps a Config to its customerCare value through the function-type interface.
 */
package cz.ixlatia.framework.config

import cz.ixlatia.domain.model.config.Config

internal object CustomerCareSelector : (Config) -> Any? {
    override fun invoke(config: Config): Any? = config.customerCare
}

/*
 * A function object that takes pharmacyModule out of a Config.
 */
package cz.ixlatia.framework.config

import cz.ixlatia.domain.model.config.Config

internal object PharmacyModuleSelector : (Config) -> Any? {
    override fun invoke(config: Config): Any? = config.pharmacyModule
}

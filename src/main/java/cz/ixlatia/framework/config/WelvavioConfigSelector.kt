package cz.ixlatia.framework.config

import cz.ixlatia.domain.model.config.Config
import cz.ixlatia.domain.model.config.WelvavioConfig

/**
 * Ignores the config; a null key gives null instead of a WelvavioConfig.
 */
internal class WelvavioConfigSelector(private val welvavioKey: String?) : (Config) -> Any? {
    override fun invoke(config: Config): Any? = welvavioKey?.let(::WelvavioConfig)
}

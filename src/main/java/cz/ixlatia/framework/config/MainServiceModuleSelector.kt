/*
 * A function object that takes mainServiceModule out of a Config.
 */
package cz.ixlatia.framework.config

import cz.ixlatia.domain.model.config.Config

internal object MainServiceModuleSelector : (Config) -> Any? {
    override fun invoke(config: Config): Any? = config.mainServiceModule
}

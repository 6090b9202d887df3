/*
 * A function object that returns the Config's babyClubModule value as it is.
 */
package cz.ixlatia.framework.config

import cz.ixlatia.domain.model.config.Config

internal object BabyClubModuleSelector : (Config) -> Any? {
    override fun invoke(config: Config): Any? = config.babyClubModule
}

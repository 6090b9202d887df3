/*
 * A function object that takes seniorClubModule out of a Config.
 */
package cz.ixlatia.framework.config

import cz.ixlatia.domain.model.config.Config

internal object SeniorClubModuleSelector : (Config) -> Any? {
    override fun invoke(config: Config): Any? = config.seniorClubModule
}

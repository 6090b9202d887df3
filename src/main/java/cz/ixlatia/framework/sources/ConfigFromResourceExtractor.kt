/*
 * Unwraps a config resource into its data, or null when the resource holds no data.
 */
package cz.ixlatia.framework.sources

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.config.Config

object ConfigFromResourceExtractor : (Resource<Config>) -> Config? {
    override fun invoke(cfg: Resource<Config>): Config? = cfg.data
}

/*
 * Reaches into imagesConfig and returns only its resizeUrl, not the whole block.
 */
package cz.ixlatia.framework.config

import cz.ixlatia.domain.model.config.Config

internal object ImagesResizeUrlSelector : (Config) -> Any? {
    override fun invoke(config: Config): Any? = config.imagesConfig.resizeUrl
}

/*
 * Image settings holding an optional resize URL, null when not configured.
 */
package cz.ixlatia.domain.model.config

data class ImagesConfig(
    val resizeUrl: String?,
)

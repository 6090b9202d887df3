/*
 * Content for a share banner: texts, a mobile image reference, a link and share text.
 */
package cz.ixlatia.domain.model

data class ShareBanner(
    val title: String,
    val subtitle: String,
    val imageMobile: String,
    val link: String,
    val shareText: String
)

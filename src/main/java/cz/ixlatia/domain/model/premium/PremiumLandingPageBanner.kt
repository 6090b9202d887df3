/*
 * Carries one banner's name, link and image path, any of which may be null.
 */
package cz.ixlatia.domain.model.premium

data class PremiumLandingPageBanner(
    val name: String?,
    val link: String?,
    val imagePath: String?
)

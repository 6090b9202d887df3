/*
 * Holds one promotion banner's display data, its impression identifier, and optional tracking
 * pixel addresses for showing and clicking.
 */
package cz.ixlatia.domain.model.common

data class PromotionBanner(
    val id: Long,
    val position: Int,
    val title: String,
    val subtitle: String,
    val link: String,
    val image: String?,
    val impressionId: String,
    val videoUrl: String?,
    val buttonLabel: String?,
    val trackingPixelUrlShow: String?,
    val trackingPixelUrlClick: String?
)

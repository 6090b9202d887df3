/*
 * Immutable value type for one homepage banner; data-class equality compares every property.
 */
package cz.ixlatia.domain.model.homepage

data class HomepageBanner(
    val id: Long,
    val position: Int,
    val headline: String,
    val description: String,
    val appUrl: String,
    val bannerImage: String,
    val impressionId: String,
)

/*
 * Describes one top navigation entry, where only id and icon type are required and the other
 * fields default to null.
 */
package cz.ixlatia.domain.model.topnavigation

data class TopNavigationItem(
    val id: Long,
    val name: String? = null,
    val iconUrl: String? = null,
    val iconColor: String? = null,
    val deeplink: String? = null,
    val iconType: TopNavigationItemImageType,
)

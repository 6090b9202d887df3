package cz.ixlatia.ds.components.product

import java.util.Date

/**
 * Badge data: title, optional texts, visual style, optional expiration date, and description.
 */
data class BadgeVO(
    val title: String,
    val subtitle: String?,
    val tooltip: String?,
    val style: ProductBadge,
    val expiration: Date?,
    val description: BadgeDescriptionVO?
)

/*
 * Describes a badge by title and style; subtitle, tooltip, expiration and description may be null.
 */
package cz.ixlatia.domain.model.product

import java.util.Date

data class Badge(
        val title: String,
        val subtitle: String?,
        val tooltip: String?,
        val style: BadgeType,
        val expiration: Date? = null,
        val description: BadgeDescription?
)

/*
 * Packaging part of the order review, whose type defaults to PACKAGING; the selected packaging and
 * the available types may each be null.
 */
package app.checkout.model

import cz.ixlatia.domain.model.announcement.Announcement

data class PackagingSection(
    val type: SectionType = SectionType.PACKAGING,
    val valid: Boolean,
    val enabled: Boolean,
    val summary: String?,
    val selectedPackaging: PackagingType?,
    val availableTypes: List<AvailablePackaging>?,
    val announcement: Announcement?
)

/*
 * Describes one agreement entry; checked and isUncheckedMandatory are vars, so an instance can be
 * updated in place.
 */
package cz.ixlatia.domain.model.order

import cz.ixlatia.domain.model.announcement.Announcement

data class AgreementItem(
    val id: String,
    val title: String?,
    val label: String,
    val mandatory: Boolean,
    val isCheckbox: Boolean,
    var checked: Boolean,
    var isUncheckedMandatory: Boolean,
    val companyId: Int,
    val type: Announcement.Variant?,
)

/*
 * Holds a secondary benefit's content and icon URL as a list item whose identity defaults to
 * PageSectionType.BENEFIT_SECONDARY.
 */
package app.landing

import app.list.Identifiable
import app.list.ListIdentifiable
import app.sections.PageSectionType

data class BenefitSecondaryVo(val content: String, val iconUrl: String,
                              val itemType: Identifiable = PageSectionType.BENEFIT_SECONDARY) : ListIdentifiable {
    override fun getIdentity() = itemType
}

/*
 * Holds a primary benefit's title, content and icon URL as a list item identified as
 * PageSectionType.BENEFIT_PRIMARY unless another type is passed.
 */
package app.landing

import app.list.Identifiable
import app.list.ListIdentifiable
import app.sections.PageSectionType

data class BenefitPrimaryVo(val title: String, val content: String, val iconUrl: String,
                            val itemType: Identifiable = PageSectionType.BENEFIT_PRIMARY) : ListIdentifiable {
    override fun getIdentity() = itemType
}

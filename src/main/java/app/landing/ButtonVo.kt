/*
 * Pairs a button label with the deeplink string it carries, identified in lists as
 * PageSectionType.BUTTON by default.
 */
package app.landing

import app.list.Identifiable
import app.list.ListIdentifiable
import app.sections.PageSectionType

data class ButtonVo(val text: String, val deeplink: String,
                    val itemType: Identifiable = PageSectionType.BUTTON) : ListIdentifiable {
    override fun getIdentity() = itemType
}

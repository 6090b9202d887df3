/*
 * Single announcement with an icon and text, both defaulting to empty, identified by the
 * announcement section type by default.
 */
package app.landing

import app.list.Identifiable
import app.list.ListIdentifiable
import app.sections.MembershipSectionType

data class PremiumAnnouncementVo(val icon: String = "", val text: String = "", val itemType: Identifiable = MembershipSectionType.ANNOUNCEMENT) : ListIdentifiable {
    override fun getIdentity() = itemType
}

/*
 * Groups announcement items into one checkout list item; the identity is fixed in the base class,
 * so a variant's constructor cannot change it.
 */
package app.landing

import app.list.Identifiable
import app.list.ListIdentifiable
import app.sections.MembershipSectionType

sealed class PremiumAnnouncements : ListIdentifiable {

    data class CheckoutPremiumAnnouncements(val announcements: List<PremiumAnnouncementVo>) : PremiumAnnouncements()

    val itemType: Identifiable = MembershipSectionType.ANNOUNCEMENTS

    override fun getIdentity() = itemType
}

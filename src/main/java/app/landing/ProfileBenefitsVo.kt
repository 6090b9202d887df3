/*
 * Profile benefits block with a title, a count stored as given rather than taken from the rows,
 * and benefit rows; as a plain class, equality is by reference.
 */
package app.landing

import app.list.Identifiable
import app.list.ListIdentifiable
import app.sections.ProfileSectionType

class ProfileBenefitsVo(val title: String, val count: Int, val benefits: List<PremiumTrialAdvantageVo>) : ListIdentifiable {
    val itemType: Identifiable = ProfileSectionType.PROFILE_BENEFITS
    override fun getIdentity() = itemType
}

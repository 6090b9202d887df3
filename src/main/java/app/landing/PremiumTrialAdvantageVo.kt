/*
 * One benefit row with a title, icon, link and checked flag, identified by the profile benefit
 * section type by default.
 */
package app.landing

import app.list.Identifiable
import app.list.ListIdentifiable
import app.sections.ProfileSectionType

data class PremiumTrialAdvantageVo(val title: String, val icon: String, val link: String, val checked: Boolean, val itemType: Identifiable = ProfileSectionType.PROFILE_BENEFIT) : ListIdentifiable { override fun getIdentity() = itemType }

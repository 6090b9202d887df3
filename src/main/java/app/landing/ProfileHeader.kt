/*
 * Profile header list item in four states: paid with renewal, paid without renewal, free, and
 * inactive. Every variant supplies its own active flag; Free defaults online vouchers to false,
 * while the others require a value.
 */
package app.landing

import app.list.Identifiable
import app.list.ListIdentifiable
import app.membership.CardInfo
import app.membership.MembershipModel
import app.sections.ProfileSectionType

sealed class ProfileHeader : ListIdentifiable {

    open val active: Boolean = false
    open val onlineVouchersEnabled: Boolean = false

    data class PaidRenewal(override val active: Boolean, val membershipType: MembershipModel, val cardInfo: CardInfo, val allowSubscriptionChange: Boolean, val recurrentPaymentDate: String, override val onlineVouchersEnabled: Boolean) : ProfileHeader()

    data class PaidNoRenewal(override val active: Boolean, val membershipType: MembershipModel, val remainingDays: Int, val premiumUntil: String, override val onlineVouchersEnabled: Boolean) : ProfileHeader()

    data class Free(override val active: Boolean, val remainingDays: Int, override val onlineVouchersEnabled: Boolean = false) : ProfileHeader()

    data class Inactive(override val active: Boolean, override val onlineVouchersEnabled: Boolean, val lastActivePremium: String) : ProfileHeader()
    /**
     * Kept in the base body, so every variant reports the profile header identity, and it is left
     * out of their equals, hashCode and copy.
     */
    val itemType: Identifiable = ProfileSectionType.PROFILE_HEADER
    override fun getIdentity() = itemType
}

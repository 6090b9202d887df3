/*
 * Represents a gift box row as either an offer with order progress or a finished state with its
 * reward, and both variants carry the remaining days.
 */
package app.landing

import app.list.Identifiable
import app.list.ListIdentifiable
import app.sections.ProfileSectionType

sealed class GiftBoxVo(open val remainingDays: Int) : ListIdentifiable {

    override fun getIdentity() = itemType

    data class GiftBoxVoOffer(val userSalutation: String, val orders: Int, val ordersNeeded: Int,
                              override val remainingDays: Int) : GiftBoxVo(remainingDays)
    data class GiftBoxVoDone(val reward: String, override val remainingDays: Int) : GiftBoxVo(remainingDays)

    /**
     * Set in the class body rather than the constructor, so every variant reports
     * ProfileSectionType.GIFT_BOX.
     */
    val itemType: Identifiable = ProfileSectionType.GIFT_BOX
}

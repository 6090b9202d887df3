package app.premium.mapping

import cz.ixlatia.domain.model.premium.PremiumMembershipType
import membership.MembershipModel

/** The period a member holds, as the premium screens pick it. */
fun PremiumMembershipType.toMembershipPeriod(): MembershipModel = when (this) {
    PremiumMembershipType.MONTHLY -> MembershipModel.MONTHLY
    PremiumMembershipType.YEARLY -> MembershipModel.YEARLY
    PremiumMembershipType.NONE -> MembershipModel.NONE
}

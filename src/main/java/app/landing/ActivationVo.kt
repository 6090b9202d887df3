/*
 * Models the activation states a landing list can show as one closed set of items, each reporting
 * a fixed section type as its list identity. The idle, pending, toggle and paid states use the
 * membership title-subtitle type, and the others use the card one.
 */
package app.landing

import app.list.Identifiable
import app.list.ListIdentifiable
import app.membership.MembershipModel
import app.sections.CardSectionType
import app.sections.MembershipSectionType

sealed class ActivationVo(val itemType: Identifiable) : ListIdentifiable {

    override fun getIdentity() = itemType

    object ActivationIdle : ActivationVo(MembershipSectionType.TITLE_SUBTITLE)
    object ActivationClosed : ActivationVo(CardSectionType.TITLE_SUBTITLE)
    object ActivationExpired : ActivationVo(CardSectionType.TITLE_SUBTITLE)
    object ActivationFailed : ActivationVo(CardSectionType.TITLE_SUBTITLE)
    object ActivationRetry : ActivationVo(CardSectionType.TITLE_SUBTITLE)
    object ActivationDismissed : ActivationVo(CardSectionType.TITLE_SUBTITLE)
    data class ResultActivated(val premiumMembershipType: MembershipModel) : ActivationVo(CardSectionType.TITLE_SUBTITLE)
    data class PaidActivation(val premiumUntil: String) : ActivationVo(MembershipSectionType.TITLE_SUBTITLE)
    /**
     * ActivationPending and ActivationToggle are plain classes, not data classes, so two instances
     * built from equal arguments are not equal to each other.
     */
    class ActivationPending(@Suppress("unused") val membershipType: MembershipModel) : ActivationVo(MembershipSectionType.TITLE_SUBTITLE)
    class ActivationToggle(@Suppress("unused") val enabled: Boolean) : ActivationVo(MembershipSectionType.TITLE_SUBTITLE)


}

package app.landing

import app.list.Identifiable
import app.list.ListIdentifiable
import app.membership.MembershipModel
import app.sections.MembershipSectionType
import cz.ixlatia.domain.model.Price

/**
 * type, price and saved may be null; itemType defaults to the single-option row, not the
 * container.
 */
data class MembershipOption(
        val type: MembershipModel?, val price: Price?,
        val saved: Price?,
        val date: Long,
        val label: String,
        val noteVisible: Boolean,
        val isSelected: Boolean,
        val selectingEnabled: Boolean,
        val isEnabled: Boolean,
        val itemType: Identifiable = MembershipSectionType.MEMBERSHIP_OPTION
) : ListIdentifiable
{
    override fun getIdentity() = itemType

    /** The option's period, under the name the premium items sort and the membership screen read. */
    val membershipType: MembershipModel? get() = type

    /** The membership screen's names for the option's flags and its saving. */
    val selected: Boolean get() = isSelected
    val enabled: Boolean get() = isEnabled
    val savedPrice: Price? get() = saved
}

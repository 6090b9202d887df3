/*
 * Wraps the membership options as one list item, laid out vertically or horizontally depending on
 * the subclass.
 */
package app.landing

import app.list.Identifiable
import app.list.ListIdentifiable
import app.sections.MembershipSectionType

sealed class MembershipOptions(open val options: List<MembershipOption>) : ListIdentifiable {
    data class Vertical(override val options: List<MembershipOption>) : MembershipOptions(options)
    data class Horizontal(override val options: List<MembershipOption>) : MembershipOptions(options)

    /**
     * Declared in the base body, so both layouts share this identity, and it stays out of their
     * equals, hashCode and copy.
     */
    val itemType: Identifiable = MembershipSectionType.MEMBERSHIP_OPTIONS

    override fun getIdentity() = itemType
}

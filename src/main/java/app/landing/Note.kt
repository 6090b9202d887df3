/*
 * Note list item whose one variant carries an optional agreements url; every note reports the note
 * section identity.
 */
package app.landing

import app.list.Identifiable
import app.list.ListIdentifiable
import app.sections.MembershipSectionType

sealed class Note : ListIdentifiable {

    data class Agreements(val url: String?) : Note()

    val itemType: Identifiable = MembershipSectionType.NOTE

    override fun getIdentity() = itemType
}

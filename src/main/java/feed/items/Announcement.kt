/*
 * List item carrying announcement text; its identity is itemType, defaulting to the announcement
 * block type.
 */
package feed.items

import app.content.ContentBlockType
import app.list.Identifiable
import app.list.ListIdentifiable

data class Announcement(
    val text: CharSequence,
    val itemType: Identifiable = ContentBlockType.ANNOUNCEMENT
) : ListIdentifiable {
    override fun getIdentity() = itemType
}

/*
 * Note text list item; identity is itemType, defaulting to the note block type.
 */
package feed.items

import app.content.ContentBlockType
import app.list.Identifiable
import app.list.ListIdentifiable

data class Note(
    val text: CharSequence,
    val itemType: Identifiable = ContentBlockType.NOTE
) : ListIdentifiable {
    override fun getIdentity() = itemType
}

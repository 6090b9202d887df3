/*
 * List item with a title, icon and content; the caller must pass itemType, which getIdentity
 * returns.
 */
package feed.items

import app.content.ContentBlockType
import app.list.Identifiable
import app.list.ListIdentifiable

data class Benefit(
    val title: CharSequence,
    val icon: String,
    val content: CharSequence,
    val itemType: ContentBlockType
) : ListIdentifiable {
    override fun getIdentity() = itemType
}

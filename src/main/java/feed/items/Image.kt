/*
 * Image URL list item; identity is itemType, defaulting to the image block type.
 */
package feed.items

import app.content.ContentBlockType
import app.list.Identifiable
import app.list.ListIdentifiable

data class Image(
    val imageUrl: String,
    val itemType: Identifiable = ContentBlockType.IMAGE
) : ListIdentifiable {
    override fun getIdentity() = itemType
}

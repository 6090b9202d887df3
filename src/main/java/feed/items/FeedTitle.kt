/*
 * Two kinds of title row, a screen title and a delivery info line, that share one fixed identity:
 * the title-subtitle block type set in the base class.
 */
package feed.items

import app.content.ContentBlockType
import app.list.Identifiable
import app.list.ListIdentifiable

sealed class FeedTitle : ListIdentifiable {
    override fun getIdentity() = itemType
    val itemType: Identifiable = ContentBlockType.TITLE_SUBTITLE

    data class ScreenTitle(val titleText: CharSequence) : FeedTitle()
    data class DeliveryInfo(val deliveryInfoText: CharSequence) : FeedTitle()
}

package feed.items

import app.content.ContentBlockType
import app.list.Identifiable
import app.list.ListIdentifiable

/**
 * Count and bounds are kept as given; this class does no range checks.
 */
data class VoucherCounter(
    val count: Int,
    val maxCount: Int,
    val minCount: Int,
    val itemType: Identifiable = ContentBlockType.VOUCHER_COUNTER,
) : ListIdentifiable {
    /**
     * The identity is the item type, so it does not change when count changes.
     */
    override val identity: Identifiable get() = itemType
}

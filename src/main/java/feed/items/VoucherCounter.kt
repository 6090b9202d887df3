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
    override fun getIdentity() = itemType

    /** The form the vouchers' mapper builds the counter in: the chosen count, its limit and the least. */
    constructor(selectedAmount: Int, maxAmount: Int, commodityAmount: Int) :
        this(selectedAmount, maxAmount, commodityAmount, ContentBlockType.VOUCHER_COUNTER)
}

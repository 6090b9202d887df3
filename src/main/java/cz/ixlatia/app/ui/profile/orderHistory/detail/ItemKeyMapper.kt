/*
 * Maps a list index to a key by applying keySelector to the item at that index, e.g. with
 * OrderItemKeySelector the key is that item's id.
 */
package cz.ixlatia.app.ui.profile.orderHistory.detail

import app.buyagain.OrderDetailItem

class ItemKeyMapper(
    private val items: List<OrderDetailItem>,
    private val keySelector: Function1<OrderDetailItem, Any?>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = keySelector(items[index])
}

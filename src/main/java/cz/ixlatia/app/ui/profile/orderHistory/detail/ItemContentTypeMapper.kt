/*
 * Maps a list index to a content type by applying contentType to the item at that index; an index
 * outside items throws from the list lookup.
 */
package cz.ixlatia.app.ui.profile.orderHistory.detail

import app.buyagain.OrderDetailItem

class ItemContentTypeMapper(
    private val items: List<OrderDetailItem>,
    private val contentType: Function1<Any?, Any?>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType(items[index])
}

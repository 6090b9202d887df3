/*
 * Maps a list index to a content type by applying contentType to that item.
 */
package cz.ixlatia.app.ui.delistedfavs

class ItemContentTypeLambda(
    private val contentType: Function1<DelistedItem, Any?>,
    private val items: List<DelistedItem>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType(items[index])
}

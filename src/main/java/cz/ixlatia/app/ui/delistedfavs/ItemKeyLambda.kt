/*
 * Maps a list index to the key computed for that item.
 */
package cz.ixlatia.app.ui.delistedfavs

class ItemKeyLambda(
    private val key: Function1<DelistedItem, Any>,
    private val items: List<DelistedItem>,
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any = key(items[index])
}

/*
 * Returns contentType applied to the item at an index; out-of-range indices throw.
 */
package cz.ixlatia.app.ui.homepage

class IndexedItemMapper(
    private val items: List<Any?>,
    private val contentType: (Any?) -> Any?,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}

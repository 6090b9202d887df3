/*
 * Turns a key function of index and item into a key lookup by index.
 */
package cz.ixlatia.app.ui.credits

internal fun IndexedItemKey(key: (Int, Any) -> Any, items: List<Any>): (Int) -> Any {
    return { index ->
        key(index, items[index])
    }
}

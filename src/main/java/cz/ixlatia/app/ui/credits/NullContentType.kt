package cz.ixlatia.app.ui.credits

// Every item has the same (null) content type.
internal fun NullContentType(items: List<Any>): (Int) -> Any? {
    // Reading items[index] still throws on an out-of-range index before null is returned.
    return { index ->
        items[index]
        null
    }
}

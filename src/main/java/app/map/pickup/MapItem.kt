package app.map.pickup

/**
 * A row of the pickup point list: a place or a section header. The list tells rows apart by id.
 */
interface MapItem {
    val id: Long
}

package app.livedata

/**
 * A search tab's paging: the page offset and size, the breakpoint, how many items the first
 * answer brought and how many there are in all.
 */
data class PagingManager(
    val offset: Int,
    val limit: Int,
    val breakpoint: Int,
    val initialItems: Int,
    val totalItems: Int
)

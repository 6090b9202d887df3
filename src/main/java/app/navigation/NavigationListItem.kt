/*
 * A row is either a Section grouping navigation items with expansion flags, or the single
 * ShowMoreMarker with id -10.
 */
package app.navigation

sealed class NavigationListItem(
    open val id: Long,
) {
    data class Section(
        override val id: Long,
        val items: List<NavigationItem>,
        val expandable: Boolean,
        val defaultExpanded: Boolean,
    ) : NavigationListItem(id)

    object ShowMoreMarker : NavigationListItem(
        id = -10,
    )
}

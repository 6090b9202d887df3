/*
 * Groups navigation items into a positioned section with expand and collapsed-line settings, every
 * field defaulting to off, zero or empty.
 */
package cz.ixlatia.domain.model.topnavigation

data class TopNavigationSection(
    val expandable: Boolean = false,
    val defaultExpanded: Boolean = false,
    val collapsedLines: Int = 0,
    val position: Int = 0,
    val items: List<TopNavigationItem> = emptyList()
)

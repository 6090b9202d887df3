/*
 * Holds the offered sort options and the selected one, defaulting to an empty list and null.
 */
package app.category

import cz.ixlatia.domain.model.Sort

data class SortSettings(
    val availableSorts: List<Sort> = emptyList(),
    val selectedSorting: Sort? = null
)

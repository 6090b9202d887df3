package app.filter

import cz.ixlatia.domain.model.FilterSettings
import cz.ixlatia.domain.model.Sort

/**
 * A list row that carries the filter and sort bar: which of its buttons apply and the sort and
 * filter settings it shows.
 */
interface FilterItem {
    val hasFilter: Boolean
    val hasSort: Boolean
    val selectedSort: Sort
    val defaultSort: Sort?
    val filterSettings: FilterSettings
    val hasCategory: Boolean
}

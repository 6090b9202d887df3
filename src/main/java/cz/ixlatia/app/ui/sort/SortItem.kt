/*
 * One list row: a sort and its selected flag. itemId is declared in the body, so it stays out of
 * equals.
 */
package cz.ixlatia.app.ui.sort

import cz.ixlatia.domain.model.Sort

data class SortItem(
    val sort: Sort,
    val isSelected: Boolean
) {
    val itemId = sort.hashCode().toLong()
}

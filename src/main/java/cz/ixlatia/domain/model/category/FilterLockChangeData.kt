/*
 * Carries a lock state change for one filter key and value pair.
 */
package cz.ixlatia.domain.model.category

data class FilterLockChangeData(val filterLocked: Boolean, val filterKey: String, val filterValue: String)

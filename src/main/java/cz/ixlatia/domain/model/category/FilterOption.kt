/*
 * Describes one filter entry, identified by its key and value, with its lock flags.
 */
package cz.ixlatia.domain.model.category

data class FilterOption(
    val title: String,
    val key: String,
    val value: String,
    val locked: Boolean,
    val lockable: Boolean,
)

/*
 * Holds one filter choice with its key, value, and selection and lock flags.
 */
package cz.ixlatia.app.ui.filter

data class FilterOption(
    val title: String,
    val key: String,
    val value: String,
    val isSelected: Boolean,
    val isLocked: Boolean,
    val isLockable: Boolean
)

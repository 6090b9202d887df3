/*
 * Describes a titled group of filter options together with its display and lock settings.
 */
package cz.ixlatia.domain.model.category

data class FilterGroup(
    val title: String,
    val type: FilterGroupType,
    val pinnedCount: Int,
    val isLockable: Boolean,
    val options: List<FilterOption>,
    val isSeparated: Boolean,
) {
    /**
     * Equals the title, so two groups with the same title get the same id.
     */
    val id: String get() = title
}

/*
 * Keeps selected and locked filter options, both empty by default.
 */
package cz.ixlatia.domain.model

data class FilterSettings(
        val selectedOptions: List<FilterSelectedOption> = emptyList(),
        val lockedFilters: List<FilterSelectedOption> = emptyList()
) {
        /**
         * Computed once at construction, with selected options before locked ones.
         */
        val allFilters: List<FilterSelectedOption> = listOf(selectedOptions, lockedFilters).flatten()
}

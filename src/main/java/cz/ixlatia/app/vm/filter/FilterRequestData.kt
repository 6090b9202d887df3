/*
 * Request for a result count: the filter it is for, by category or search key, plus the chosen
 * options. The base property lets consumers read selectedOptions without checking the variant.
 */
package cz.ixlatia.app.vm.filter

import cz.ixlatia.domain.model.FilterSelectedOption

internal sealed class FilterRequestData(open val selectedOptions: List<FilterSelectedOption>) {
    data class FilterCategoryNumberOfRequestData(
        val key: FilterKey.FilterCategoryKey,
        override val selectedOptions: List<FilterSelectedOption>
    ) : FilterRequestData(selectedOptions)

    data class FilterSearchNumberOfRequestData(
        val key: FilterKey.FilterSearchKey,
        override val selectedOptions: List<FilterSelectedOption>
    ) : FilterRequestData(selectedOptions)
}

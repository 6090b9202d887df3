/*
 * Combines the latest filter structure, its sorted form, the selections, the expanded group ids
 * and the locked filters into rows for the filter screen. Each call first pushes a count request
 * with all chosen options to the view model. It then rebuilds the rows through FilterGroupMapper
 * while keeping the resource's state. Only groups whose isSeparated flag equals the view model's
 * isLoaded are passed in as the unsorted filter.
 */
package cz.ixlatia.app.vm.filter

import cz.ixlatia.app.ui.filter.FilterItem
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.FilterSelectedOption
import cz.ixlatia.domain.model.category.Filter

internal class FilterStructureCombiner(
    private val viewModel: FilterViewModel
) : Function5<Resource<Filter>, Optional<Filter>, List<FilterSelectedOption>, List<String>, List<FilterSelectedOption>, Resource<List<FilterItem>?>> {

    override fun invoke(
        filterStructure: Resource<Filter>,
        filterSortedStructure: Optional<Filter>,
        selections: List<FilterSelectedOption>,
        expendedGroups: List<String>,
        lockedFilters: List<FilterSelectedOption>
    ): Resource<List<FilterItem>?> {

        // This side effect runs on every call, whatever the resource state, so each change to any
        // input asks for a fresh result count. Selections come first and locked filters after; an
        // option in both lists appears twice.
        viewModel.filterOptionChanges.onNext(
            FilterRequestData.FilterCategoryNumberOfRequestData(
                key = viewModel.filterKey,
                selectedOptions = listOf(*selections.toTypedArray(), *lockedFilters.toTypedArray())
            )
        )

        // Each branch keeps the state of filterStructure and maps only its data; null data stays
        // null and skips the mapper.
        return when (filterStructure) {
            is Resource.Success -> {
                Resource.Success(
                    filterStructure.data?.run {
                        // Example: with isLoaded false, only groups having isSeparated false
                        // remain; copy leaves the rest of the filter unchanged.
                        FilterGroupMapper.buildFilterGroups(
                            filter = copy(
                                filterGroups = filterGroups.filter { filterGroup ->
                                    filterGroup.isSeparated == viewModel.isLoaded
                                }
                            ),
                            sortedFilter = filterSortedStructure,
                            selections = selections,
                            extendedGroups = expendedGroups,
                            lockedFilters = lockedFilters
                        )
                    }
                )
            }
            is Resource.Processing -> {
                Resource.Processing(
                    filterStructure.data?.run {
                        FilterGroupMapper.buildFilterGroups(
                            filter = copy(
                                filterGroups = filterGroups.filter { filterGroup ->
                                    filterGroup.isSeparated == viewModel.isLoaded
                                }
                            ),
                            sortedFilter = filterSortedStructure,
                            selections = selections,
                            extendedGroups = expendedGroups,
                            lockedFilters = lockedFilters
                        )
                    }
                )
            }
            is Resource.Error -> {
                // Source, message and type are carried over, so the error stays the same apart
                // from its data.
                Resource.Error(
                    filterStructure.source,
                    filterStructure.message,
                    filterStructure.data?.run {
                        FilterGroupMapper.buildFilterGroups(
                            filter = copy(
                                filterGroups = filterGroups.filter { filterGroup ->
                                    filterGroup.isSeparated == viewModel.isLoaded
                                }
                            ),
                            sortedFilter = filterSortedStructure,
                            selections = selections,
                            extendedGroups = expendedGroups,
                            lockedFilters = lockedFilters
                        )
                    },
                    filterStructure.type
                )
            }
        }
    }
}

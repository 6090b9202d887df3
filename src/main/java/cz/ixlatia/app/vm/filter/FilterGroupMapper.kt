/*
 * Turns a category filter into the flat list of rows a filter screen shows. buildFilterGroups
 * walks each group and emits a title row. It then emits the group's visible options, as parameter
 * rows or as one tags section, and adds a show more/less row when the group has more options than
 * it pins. countVisibleOptions decides how many leading options are visible from the expanded flag
 * and the selected and locked options. toSelectableOption marks each shown option as selected or
 * locked by matching both key and value.
 */
package cz.ixlatia.app.vm.filter

import cz.ixlatia.app.ui.filter.FilterItem
import cz.ixlatia.app.ui.filter.FilterOption as SelectableFilterOption
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.model.FilterSelectedOption
import cz.ixlatia.domain.model.category.Filter
import cz.ixlatia.domain.model.category.FilterGroup
import cz.ixlatia.domain.model.category.FilterGroupType
import cz.ixlatia.domain.model.category.FilterOption
import kotlin.math.max
import kotlin.math.min

object FilterGroupMapper {

    fun buildFilterGroups(
        filter: Filter,
        sortedFilter: Optional<Filter>,
        selections: List<FilterSelectedOption>,
        extendedGroups: List<String>,
        lockedFilters: List<FilterSelectedOption>
    ): List<FilterItem> {
        // When sortedFilter holds a value, its groups and their order are used and filter is
        // ignored; only an empty Optional falls back to filter.
        val newFilter = sortedFilter.get() ?: filter
        return newFilter.filterGroups.map { group ->
            val items = mutableListOf<FilterItem>()
            // should the list be expanded or shrunk
            val expanded = extendedGroups.contains(group.id)
            // Every group gets a title row, even a type with no option rows, so other types render
            // as a title plus, possibly, the show more/less row.
            items.add(FilterItem.Title(group.title, group.isLockable))
            when (group.type) {
                FilterGroupType.PARAMETERS -> {
                    // Each visible option becomes its own Parameter row; subList keeps the first n
                    // options in list order, not specifically the selected ones.
                    items += group.options
                        .subList(
                            0,
                            countVisibleOptions(
                                group,
                                expanded,
                                selections,
                                lockedFilters
                            )
                        )
                        .map { option ->
                            FilterItem.Parameter(
                                option.toSelectableOption(
                                    selections,
                                    lockedFilters
                                )
                            )
                        }
                }
                FilterGroupType.TAGS -> {
                    // Unlike parameters, all visible tags are wrapped together in a single
                    // TagsSection row.
                    items += FilterItem.TagsSection(
                        group.options
                            .subList(
                                0,
                                countVisibleOptions(
                                    group,
                                    expanded,
                                    selections,
                                    lockedFilters
                                )
                            )
                            .map {
                                it.toSelectableOption(
                                    selections,
                                    lockedFilters
                                )
                            }
                    )
                }
                else -> {
                    // do nothing
                }
            }
            // we are always showing at least pinnedCount items,
            // so if there are more options, add the show more/less button
            if (group.options.size > group.pinnedCount) {
                // The row carries the group id and its current state so the UI can toggle that id
                // in extendedGroups; example: 5 options with pinnedCount 5 get no button, 6
                // options do.
                items += FilterItem.ShowMoreLess(group.id, expanded)
            }

            items
        }.flatten()
    }

    /**
     * Example: 10 options, pinnedCount 3 and 5 options selected or locked give min(10, max(3, 5))
     * = 5 when collapsed and 10 when expanded; with 2 options and pinnedCount 3 the min caps it at
     * 2, keeping subList in range.
     */
    private fun countVisibleOptions(
        group: FilterGroup,
        expanded: Boolean,
        selections: List<FilterSelectedOption>,
        lockedFilters: List<FilterSelectedOption>
    ): Int {
        // when collapsed, show at least pinnedCount options, or more when more of the
        // group's options are selected or locked; when expanded, show all options
        val selectedCount =
            group.options.count { option ->
                selections.any {
                    // An option counts once even if it appears in both selections and
                    // lockedFilters, since the two checks are joined by or.
                    it.key == option.key && it.value == option.value
                } || lockedFilters.any {
                    it.key == option.key && it.value == option.value
                }
            }
        val countForExpanded = min(
            group.options.size,
            max(group.pinnedCount, selectedCount)
        )
        return if (!expanded) countForExpanded else group.options.size
    }
}

/**
 * Builds the UI option by passing title, key, value, the selected flag, the locked flag and
 * lockable in that order; both flags use the same key-and-value match as countVisibleOptions.
 */
private fun FilterOption.toSelectableOption(
    selections: List<FilterSelectedOption>,
    lockedFilters: List<FilterSelectedOption>,
) = SelectableFilterOption(
    title,
    key,
    value,
    selections.any { it.key == key && it.value == value },
    lockedFilters.any { it.key == key && it.value == value },
    lockable
)

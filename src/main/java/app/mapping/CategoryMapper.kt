/*
 * Converts category filter responses into domain filter models and fills in defaults for missing
 * fields. toFilter goes through each filter group and drops any group whose type has no domain
 * counterpart. It passes the group's lockable flag down to toFilterOption, so every option carries
 * its group's setting. toNumberOfResults maps a result count on its own.
 */
package app.mapping

import cz.ixlatia.api.dto.response.category.components.FilterDto
import cz.ixlatia.api.dto.response.category.components.FilterGroupTypeDto
import cz.ixlatia.api.dto.response.category.components.FilterNumberOfResultsDto
import cz.ixlatia.api.dto.response.category.components.FilterOptionDto
import cz.ixlatia.domain.model.category.Filter
import cz.ixlatia.domain.model.category.FilterGroup
import cz.ixlatia.domain.model.category.FilterGroupType
import cz.ixlatia.domain.model.category.FilterOption
import cz.ixlatia.domain.model.category.NumberOfResults

fun FilterDto.toFilter(): Filter = Filter(
    categoryId = categoryId,
    categoryType = categoryType,
    filterGroups = filterGroups
        ?.mapNotNull {
            // Groups of unknown type are skipped
            val type = when (it.type) {
                FilterGroupTypeDto.TAGS -> FilterGroupType.TAGS
                FilterGroupTypeDto.PARAMETERS -> FilterGroupType.PARAMETERS
                FilterGroupTypeDto.UNKNOWN -> null
            } ?: return@mapNotNull null
            // Only an explicit true counts as separated; a separated group gets an empty title
            // whatever title it was sent.
            val title = if (it.isSeparated == true) "" else it.title ?: ""
            // A separated group's pinned count is Int.MAX_VALUE, so no option count can reach it;
            // otherwise a missing count falls back to 5.
            val pinnedCount = if (it.isSeparated == true) Int.MAX_VALUE else it.pinnedCount ?: 5
            val isLockable = it.lockable ?: false
            // Options take the group's lockable flag, not one of their own, with false when the
            // group leaves it unset.
            val options = it.options?.map { filterOptionDto ->
                filterOptionDto.toFilterOption(it.lockable ?: false)
            } ?: emptyList()
            val isSeparated = it.isSeparated ?: false
            FilterGroup(title, type, pinnedCount, isLockable, options, isSeparated)
        }
        ?: emptyList()
)

fun FilterOptionDto.toFilterOption(isLockable: Boolean): FilterOption = FilterOption(
    title = title ?: "",
    key = key,
    value = value,
    locked = locked ?: false,
    lockable = isLockable
)

/**
 * A missing result count becomes 0.
 */
fun FilterNumberOfResultsDto.toNumberOfResults(): NumberOfResults = NumberOfResults(
    resultsCount = results ?: 0
)

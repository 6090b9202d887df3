/*
 * Converts the locked-filters network result into a list of filter options. After toResult, when
 * content exists, each lockedFilters entry becomes a FilterOption through toFilterOption(false),
 * on both success and failure. Processing keeps no content.
 */
package cz.ixlatia.framework.sources

import cz.ixlatia.api.dto.response.category.components.LockedFilterResponse
import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.model.category.FilterOption
import cz.ixlatia.framework.toResult
import app.mapping.toFilterOption
import network.result.NetworkResult

internal val LockedFiltersResultMapper: (NetworkResult<LockedFilterResponse>) -> Result<List<FilterOption>> = {
    when (val result = it.toResult()) {
        is Result.Success -> Result.Success(result.content?.run { lockedFilters.map { it.toFilterOption(false) } }, result.source)
        is Result.Processing -> Result.Processing()
        is Result.Failure -> Result.Failure(result.reason, result.message, result.content?.run { lockedFilters.map { it.toFilterOption(false) } })
    }
}

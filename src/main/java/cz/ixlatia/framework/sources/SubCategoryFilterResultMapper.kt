package cz.ixlatia.framework.sources

import cz.ixlatia.api.dto.response.category.components.FilterDto
import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.model.category.Filter
import cz.ixlatia.framework.toResult
import app.mapping.toFilter
import network.result.NetworkResult

// Groups of a sub-category filter get no option limit and are marked as sub-category.
internal val SubCategoryFilterResultMapper: (NetworkResult<FilterDto>) -> Result<Filter> = {
    when (val result = it.toResult()) {
        is Result.Success -> Result.Success(result.content?.toFilter()?.let { it.copy(filterGroups = it.filterGroups.map { it.copy(pinnedCount = Int.MAX_VALUE, isSeparated = true) }) }, result.source)
        is Result.Processing -> Result.Processing()
        is Result.Failure -> Result.Failure(result.reason, result.message, result.content?.toFilter()?.let { it.copy(filterGroups = it.filterGroups.map { it.copy(pinnedCount = Int.MAX_VALUE, isSeparated = true) }) })
    }
}

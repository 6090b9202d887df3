/*
 * Converts a network filter result into a domain Result of Filter. After toResult, any DTO content
 * is mapped with toFilter on both success and failure, and Processing carries no content.
 */
package cz.ixlatia.framework.sources

import cz.ixlatia.api.dto.response.category.components.FilterDto
import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.model.category.Filter
import cz.ixlatia.framework.toResult
import app.mapping.toFilter
import network.result.NetworkResult

internal val FilterResultMapper: (NetworkResult<FilterDto>) -> Result<Filter> = {
    when (val result = it.toResult()) {
        is Result.Success -> Result.Success(result.content?.toFilter(), result.source)
        is Result.Processing -> Result.Processing()
        is Result.Failure -> Result.Failure(result.reason, result.message, result.content?.toFilter())
    }
}

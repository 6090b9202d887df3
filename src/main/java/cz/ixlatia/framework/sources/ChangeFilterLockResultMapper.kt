/*
 * Converts the filter-lock update's network result into a domain Result through toResult.
 */
package cz.ixlatia.framework.sources

import cz.ixlatia.domain.common.Result
import cz.ixlatia.framework.toResult
import network.result.NetworkResult

internal val ChangeFilterLockResultMapper: (NetworkResult<Unit>) -> Result<Unit> = {
    it.toResult()
}

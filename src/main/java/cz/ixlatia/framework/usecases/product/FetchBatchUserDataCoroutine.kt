/*
 * Runs the batch user-data fetch for the given ids by feeding the FilterUnavailableDataLambda
 * output into UserDataBatchCollector, whose downstream ignores each Unit.
 */
package cz.ixlatia.framework.usecases.product

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

// Failures are swallowed; the result is discarded.
suspend fun ProductScopeHolder.fetchBatchUserDataCoroutine(productIds: List<Long>) {
    runCatching {
        flow { FilterUnavailableDataLambda(this@fetchBatchUserDataCoroutine, productIds)(this) }
            .collect(UserDataBatchCollector(FlowCollector<Unit> { }, this))
    }
}

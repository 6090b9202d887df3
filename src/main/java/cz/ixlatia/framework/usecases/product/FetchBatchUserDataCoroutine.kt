package cz.ixlatia.framework.usecases.product

import kotlinx.coroutines.flow.FlowCollector

// Failures are swallowed; the result is discarded.
suspend fun ProductUserDataUseCase.fetchBatchUserDataCoroutine(productIds: List<Long>) {
    runCatching {
        productIds
            .filterUnavailableDataLambda()
            .collect(UserDataBatchCollector(FlowCollector<Unit> { }, this))
    }
}

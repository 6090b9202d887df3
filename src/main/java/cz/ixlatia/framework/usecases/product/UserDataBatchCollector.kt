package cz.ixlatia.framework.usecases.product

import kotlinx.coroutines.flow.FlowCollector

class UserDataBatchCollector(
    private val downstream: FlowCollector<Unit>,
    private val userDataUseCase: ProductScopeHolder,
) : FlowCollector<List<Long>> {
    override suspend fun emit(value: List<Long>) {
        // An empty batch skips the fetch, but downstream is still signalled.
        if (value.isNotEmpty()) {
            userDataUseCase.productUserDataRepository.fetchBatchProductUserData(value)
        }

        // Downstream gets Unit once the fetch, if any, has finished
        downstream.emit(Unit)
    }
}

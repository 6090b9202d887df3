/*
 * Projects each ProductDetailUiState emitted by the StateFlow to its showMoreLessState and
 * forwards it downstream through a private collector.
 */
package cz.ixlatia.app.vm.product

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class MapFlow(private val upstream: StateFlow<ProductDetailUiState>) : Flow<ProductDetailShowMoreLessState> {
    override suspend fun collect(collector: FlowCollector<ProductDetailShowMoreLessState>) {
        upstream.collect(MapCollector(collector))
    }

    private class MapCollector<T>(
        private val downstream: FlowCollector<ProductDetailShowMoreLessState>,
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // The cast holds because MapCollector only receives values from upstream. Equal
            // showMoreLessState values are still re-emitted when other ui fields change.
            val uiState = value as ProductDetailUiState
            downstream.emit(uiState.showMoreLessState)
        }
    }
}

/*
 * Turns a flow of CartState lists into a flow of single CartState values by collecting the
 * upstream through a wrapping collector.
 */
package cz.ixlatia.framework.usecases.product

import cz.ixlatia.domain.model.CartState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CartStateFlow(
    private val upstream: Flow<List<CartState>>,
) : Flow<CartState> {

    override suspend fun collect(collector: FlowCollector<CartState>) {
        upstream.collect(CartStateCollector(collector))
    }

    private class CartStateCollector(private val downstream: FlowCollector<CartState>) : FlowCollector<List<CartState>> {

        override suspend fun emit(value: List<CartState>) {
            // Only the first element goes downstream, and an empty list makes first() throw.
            downstream.emit(value.first())
        }
    }
}

/*
 * Reduces each emitted list of cart states to its first element, emitting null for an empty list,
 * so every upstream list yields exactly one downstream value.
 */
package cz.ixlatia.framework.usecases.product

import cz.ixlatia.domain.model.CartState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FirstProductFlow(
    private val upstream: Flow<List<CartState>>,
) : Flow<CartState?> {
    override suspend fun collect(collector: FlowCollector<CartState?>) {
        upstream.collect(FirstItemCollector(collector))
    }

    class FirstItemCollector(
        private val downstream: FlowCollector<CartState?>,
    ) : FlowCollector<List<CartState>> {
        override suspend fun emit(value: List<CartState>) {
            downstream.emit(value.firstOrNull())
        }
    }
}

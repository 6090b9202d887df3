/*
 * Reduces each emitted cart-state list to its first element, or null when the list is empty,
 * giving one emission per upstream list.
 */
package cz.ixlatia.framework.usecases.product

import cz.ixlatia.domain.model.CartState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FirstItemFlow(private val upstream: Flow<List<CartState>>) : Flow<CartState?> {
        override suspend fun collect(collector: FlowCollector<CartState?>) {
            upstream.collect { collector.emit(it.firstOrNull()) }
        }
    }

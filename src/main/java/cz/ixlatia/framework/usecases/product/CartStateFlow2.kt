/*
 * Turns a flow of cart-state lists into a flow of single cart states by emitting the first item of
 * each list.
 */
package cz.ixlatia.framework.usecases.product

import cz.ixlatia.domain.model.CartState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * FrameWork Implementation :: Defines cart state flow  <code>CartStateFlow2</code>.
 */
class CartStateFlow2(
    private val upstream: Flow<List<CartState>>
) : Flow<CartState> {
    override suspend fun collect(collector: FlowCollector<CartState>) {
        // An empty upstream list makes first() throw NoSuchElementException, which ends
        // collection.
        upstream.collect { collector.emit(it.first()) }
    }
}

/*
 * Wraps each message emitted by a source flow in a fresh ConsumableEvent, so each one can be
 * consumed once downstream.
 */
package cz.ixlatia.app.vm.categories

import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.model.category.CategoryMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CategoryMessageFlow(
    private val source: Flow<Optional<CategoryMessage>>
) : Flow<ConsumableEvent<Optional<CategoryMessage>>> {
    override suspend fun collect(collector: FlowCollector<ConsumableEvent<Optional<CategoryMessage>>>) {
        // Cold flow: every collect call collects the source again and emits wrapped values in
        // source order.
        source.collect { value ->
            collector.emit(ConsumableEvent(value))
        }
    }
}

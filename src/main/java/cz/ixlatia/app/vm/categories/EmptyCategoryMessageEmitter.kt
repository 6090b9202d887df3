package cz.ixlatia.app.vm.categories

import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.model.category.CategoryMessage
import kotlinx.coroutines.flow.FlowCollector

/**
 * Exception handler for emitting empty categoryMessage on failure.
 * This replaces any previous categoryMessage when failure occurs.
 */
internal suspend fun FlowCollector<ConsumableEvent<Optional<CategoryMessage>>>.emitEmptyCategoryMessage(es: Throwable) {
    // The throwable is never inspected, so every failure produces the same single empty Optional
    // event.
    emit(ConsumableEvent<Optional<CategoryMessage>>(Optional()))
}

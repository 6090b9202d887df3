package cz.ixlatia.app.vm.categories

import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.domain.common.Optional
import kotlinx.coroutines.flow.FlowCollector

/**
 * Exception handler for emitting empty categoryMessage on failure.
 * This replaces any previous categoryMessage when failure occurs.
 */
internal suspend fun FlowCollector<ConsumableEvent<Optional<String?>>>.emitEmptyCategoryMessage(es: Throwable) {
    // The throwable is never inspected, so every failure produces the same single empty Optional
    // event.
    emit(ConsumableEvent<Optional<String?>>(Optional()))
}

package cz.ixlatia.framework.usecases.category

import cz.ixlatia.domain.common.Optional
import kotlinx.coroutines.flow.FlowCollector

/**
 * Extension should be used only in Flow<Optional<T>> context.
 */
suspend fun <T> FlowCollector<Optional<T>>.emitEmptyOptional() {
    // Emit an empty Optional on error
    emit(Optional())
}

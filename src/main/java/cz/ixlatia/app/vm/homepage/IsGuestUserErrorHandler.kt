package cz.ixlatia.app.vm.homepage

import kotlinx.coroutines.flow.FlowCollector

/**
 * The throwable is not inspected, so every failure produces false.
 */
internal class IsGuestUserErrorHandler : suspend (FlowCollector<Boolean>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Boolean>, throwable: Throwable) = handle(collector, throwable)

    /**
     * Handles errors when retrieving guest user status.
     */
    suspend fun handle(
        collector: FlowCollector<Boolean>,
        throwable: Throwable
    ) {
        collector.emit(false) // Default to non-guest user on error
    }
}

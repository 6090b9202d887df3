/*
 * Wraps a plain lambda as a FlowCollector, calling it once for each emitted value.
 */
package cz.ixlatia.common.lifecycle

import kotlinx.coroutines.flow.FlowCollector

class CollectOnStartedCollector<T>(private val action: (value: T) -> Unit) : FlowCollector<T> {
    override suspend fun emit(value: T) = action(value)
}

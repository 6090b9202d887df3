/*
 * Collects the flow with a non-suspending body and suspends until the flow completes.
 */
package cz.ixlatia.common.lifecycle

import kotlinx.coroutines.flow.Flow

suspend fun <T> Flow<T>.collectOnStarted(body: (value: T) -> Unit) =
    collect(CollectOnStartedCollector(body))

/*
 * Adapts a stream of user optionals into a stream of booleans by wrapping the downstream
 * collector.
 */
package cz.ixlatia.app.vm.profile

import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.model.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class PeekBooleanFlow(
    private val upstream: Flow<Optional<User>>,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Nothing runs until this flow is collected, and each collect subscribes to upstream
        // again.
        upstream.collect(PeekBooleanCollector(collector))
    }
}

/*
 * Adapts a flow of any element type into a Flow<Response<Boolean>> by wrapping each downstream
 * collector so that every upstream value is cast as it is emitted.
 */
package cz.ixlatia.app.ui.delistedfavs

import cz.ixlatia.domain.common.Response
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class BooleanResponseFlow(private val upstream: Flow<*>) : Flow<Response<Boolean>> {

    override suspend fun collect(collector: FlowCollector<Response<Boolean>>) {
        upstream.collect(BooleanResponseCollector(collector))
    }

    private class BooleanResponseCollector(private val collector: FlowCollector<Response<Boolean>>) : FlowCollector<Any?> {

        override suspend fun emit(value: Any?) {
            // Only the Response class is checked here, because the Boolean argument is erased at
            // runtime.
            collector.emit(value as Response<Boolean>)
        }
    }
}

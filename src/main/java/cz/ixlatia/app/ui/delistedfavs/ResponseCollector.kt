package cz.ixlatia.app.ui.delistedfavs

import cz.ixlatia.domain.common.Response
import kotlinx.coroutines.flow.FlowCollector

/**
 * Anonymous Flow.map collector that emits Response<Boolean> to downstream.
 */
class ResponseCollector<T>(private val downstream: FlowCollector<Response<Boolean>>) : FlowCollector<T> {

    /**
     * Only the Response type is checked at runtime. The Boolean type argument is erased, so it
     * goes unchecked.
     */
    override suspend fun emit(value: T) {
        // Cast value as Response<Boolean> and emit downstream
        downstream.emit(value as Response<Boolean>)
    }
}

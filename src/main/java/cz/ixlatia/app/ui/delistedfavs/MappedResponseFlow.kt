package cz.ixlatia.app.ui.delistedfavs

import cz.ixlatia.domain.common.Response
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that re-emits every upstream value as a Response<Boolean>.
 */
class MappedResponseFlow(private val upstream: Flow<Response<Boolean>>) : Flow<Response<Boolean>> {

    override suspend fun collect(collector: FlowCollector<Response<Boolean>>) {
        // A new ResponseCollector is made for each collect call, so separate collections share no
        // collector.
        upstream.collect(ResponseCollector(collector))
    }
}

package cz.ixlatia.framework.usecases.product

import cz.ixlatia.domain.common.Resource
import kotlinx.coroutines.flow.FlowCollector

/**
 * FrameWork Implementation :: Emits processing state for ProductDescriptive data.  <code>ProductDescriptiveProcessingEmitter</code>.
 */
object ProductDescriptiveProcessingEmitter {
    /**
     * Emits exactly one Processing value. It is generic so it fits any Resource payload type.
     */
    suspend fun <T> emit(collector: FlowCollector<Resource<T>>) {
        collector.emit(Resource.Processing())
    }
}

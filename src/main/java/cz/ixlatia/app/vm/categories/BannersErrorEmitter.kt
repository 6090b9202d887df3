/*
 * Emits a caught throwable to a collector as an error resource of any payload type, carrying only
 * its localized message.
 */
package cz.ixlatia.app.vm.categories

import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource
import kotlinx.coroutines.flow.FlowCollector

class BannersErrorEmitter {

    suspend fun <T> emitError(
        collector: FlowCollector<Resource<T>>,
        e: Throwable
    ) {
        collector.emit(Resource.Error(ErrorSource.THROWABLE, e.localizedMessage))
    }
}

/*
 * Turns any throwable into an error resource marked with a throwable source and its localized
 * message, which may be null, and emits it to the collector.
 */
package cz.ixlatia.app.vm.categories

import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource
import kotlinx.coroutines.flow.FlowCollector

class SalesBannersErrorMapper {
    suspend fun <T> emitError(collector: FlowCollector<Resource<T>>, e: Throwable) {
        collector.emit(
            Resource.Error(
                ErrorSource.THROWABLE,
                e.localizedMessage
            )
        )
    }
}

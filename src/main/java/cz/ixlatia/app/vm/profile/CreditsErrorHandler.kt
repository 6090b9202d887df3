/*
 * Converts a throwable into a credits error resource emitted to the given collector, passing on
 * only its message, which may be null.
 */
package cz.ixlatia.app.vm.profile

import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource
import kotlinx.coroutines.flow.FlowCollector

class CreditsErrorHandler {
    suspend fun invoke(collector: FlowCollector<Resource<Credits>>, error: Throwable) {
        collector.emit(
            Resource.Error(
                ErrorSource.THROWABLE,
                error.message
            )
        )
    }
}

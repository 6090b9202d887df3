/*
 * Converts a failure in an orders stream into an error resource emitted to the collector.
 */
package cz.ixlatia.app.vm.profile

import cz.ixlatia.app.models.order.Orders
import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource
import kotlinx.coroutines.flow.FlowCollector

internal class ThrowableErrorMapper {

    suspend operator fun invoke(
        collector: FlowCollector<Resource<Orders>>,
        throwable: Throwable,
    ) {
        // Only the message is kept, and it may be null; the exception type and stack trace are
        // lost.
        collector.emit(Resource.Error<Orders>(ErrorSource.THROWABLE, throwable.message))
    }
}

/*
 * Turns a failure during collection of first-delivery time into a throwable-sourced Resource.Error
 * with the exception's message, emitted to the given collector.
 */
package cz.ixlatia.app.repositories.impl

import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import kotlinx.coroutines.flow.FlowCollector

/** Handles errors when collecting first-delivery time. */
internal object FirstDeliveryTimeErrorHandler {
    suspend fun handle(collector: FlowCollector<Resource<Optional<String>>>, e: Throwable) {
        collector.emit(Resource.Error(ErrorSource.THROWABLE, e.message))
    }
}

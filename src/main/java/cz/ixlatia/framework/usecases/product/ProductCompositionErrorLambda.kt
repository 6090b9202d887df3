/*
 * Converts a thrown failure into one Resource.Error value emitted to the given collector.
 */
package cz.ixlatia.framework.usecases.product

import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource
import kotlinx.coroutines.flow.FlowCollector

/** Emits an error resource when the product composition flow fails. */
class ProductCompositionErrorLambda {
    /**
     * Passes only the throwable's localized message, which may be null; data and type keep their
     * defaults.
     */
    suspend operator fun <T> invoke(emitter: FlowCollector<Resource<T>>, error: Throwable) {
        emitter.emit(
            Resource.Error<T>(
                source = ErrorSource.THROWABLE,
                message = error.localizedMessage,
            )
        )
    }
}

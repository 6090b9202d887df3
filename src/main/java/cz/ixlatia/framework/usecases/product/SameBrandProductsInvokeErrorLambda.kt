package cz.ixlatia.framework.usecases.product

import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource
import kotlinx.coroutines.flow.FlowCollector

/** Emits an error resource when the same brand products use case flow fails. */
class SameBrandProductsInvokeErrorLambda {
    suspend operator fun <T> invoke(emitter: FlowCollector<Resource<T>>, error: Throwable) {
        // The throwable is reduced to its localized message, possibly null, and emitted as one
        // error resource.
        emitter.emit(
            Resource.Error<T>(
                source = ErrorSource.THROWABLE,
                message = error.localizedMessage,
            )
        )
    }
}

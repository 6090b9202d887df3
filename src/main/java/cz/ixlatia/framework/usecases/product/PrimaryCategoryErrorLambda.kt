package cz.ixlatia.framework.usecases.product

import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource
import kotlinx.coroutines.flow.FlowCollector

/** Emits an error resource when the primary category hierarchy flow fails. */
class PrimaryCategoryErrorLambda {
    suspend operator fun <T> invoke(emitter: FlowCollector<Resource<T>>, error: Throwable) {
        // Only the localized message survives, and it may be null. The throwable itself is not
        // kept.
        emitter.emit(
            Resource.Error<T>(
                source = ErrorSource.THROWABLE,
                message = error.localizedMessage,
            )
        )
    }
}

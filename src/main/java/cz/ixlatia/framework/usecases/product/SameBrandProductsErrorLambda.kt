package cz.ixlatia.framework.usecases.product

import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource
import kotlinx.coroutines.flow.FlowCollector

/** Emits an error resource when loading the same brand products fails. */
class SameBrandProductsErrorLambda {
    suspend operator fun <T> invoke(emitter: FlowCollector<Resource<T>>, error: Throwable) {
        // Any failure becomes a single error resource holding the localized message, which may be
        // null.
        emitter.emit(
            Resource.Error<T>(
                source = ErrorSource.THROWABLE,
                message = error.localizedMessage,
            )
        )
    }
}

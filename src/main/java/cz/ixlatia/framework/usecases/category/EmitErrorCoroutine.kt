package cz.ixlatia.framework.usecases.category

import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Extension should be used only in Flow<Resource<T>> context.
 */
suspend fun <T> FlowCollector<Resource<T>>.emitError(throwable: Throwable) {
    // Emit Error on error
    emit(
        Resource.Error(
            source = ErrorSource.THROWABLE,
            message = throwable.localizedMessage
        )
    )
}

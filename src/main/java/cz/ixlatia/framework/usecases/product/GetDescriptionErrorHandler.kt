package cz.ixlatia.framework.usecases.product

import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource
import kotlinx.coroutines.flow.FlowCollector

// Turns an upstream failure into an error resource.
suspend inline fun <T> FlowCollector<Resource<T>>.getDescriptionErrorHandler(
    e: Throwable,
) {
    // Any upstream data is dropped, and the message is null when the throwable has none.
    emit(Resource.Error(source = ErrorSource.THROWABLE, message = e.localizedMessage))
}

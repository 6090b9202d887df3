/*
 * Emits the error into the receiving collector of an expiration resource flow instead of
 * rethrowing it.
 */
package cz.ixlatia.framework.usecases.product

import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.product.Expiration
import kotlinx.coroutines.flow.FlowCollector

// Turns an upstream failure into an error resource.
suspend inline fun FlowCollector<Resource<Expiration?>>.getExpirationErrorHandler(
    e: Throwable,
) {
    // The message is null when the throwable has none.
    emit(Resource.Error(source = ErrorSource.THROWABLE, message = e.localizedMessage))
}

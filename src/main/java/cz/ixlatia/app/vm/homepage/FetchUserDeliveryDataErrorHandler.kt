/*
 * Emits a Response.Error built from a throwable into the given collector, with its source taken
 * from errorSourceOf and the throwable's localized message, so a failure becomes a value.
 */
package cz.ixlatia.app.vm.homepage

import cz.ixlatia.domain.common.Response
import cz.ixlatia.framework.errorSourceOf
import kotlinx.coroutines.flow.FlowCollector

class FetchUserDeliveryDataErrorHandler : suspend (FlowCollector<Response<Nothing>>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Response<Nothing>>, throwable: Throwable) = collector.handle(throwable)


    suspend fun FlowCollector<Response<Nothing>>.handle(throwable: Throwable) {
        val error = Response.Error<Nothing>(errorSourceOf(throwable), throwable.localizedMessage)
        emit(error)
    }
}

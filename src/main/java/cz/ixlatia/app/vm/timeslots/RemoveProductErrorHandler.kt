/*
 * Turns a flow's thrown cause into a Response.Error and emits it to the same collector, so
 * downstream code receives an error value instead of the exception.
 */
package cz.ixlatia.app.vm.timeslots

import cz.ixlatia.domain.common.Response
import cz.ixlatia.framework.uiState.toResponseError
import kotlinx.coroutines.flow.FlowCollector

class RemoveProductErrorHandler {
        suspend operator fun invoke(collector: FlowCollector<Response.Error<String>>, cause: Throwable){
            val error = cause.toResponseError<String>()
            collector.emit(error)
        }
    }

package cz.ixlatia.app.vm.profile

import kotlinx.coroutines.flow.FlowCollector
import logging.Logger

class CustomerCareErrorLogger {
    // Only logs the error; nothing is emitted.
    suspend fun invoke(collector: FlowCollector<*>, error: Throwable) {
        Logger.d(error)
    }
}

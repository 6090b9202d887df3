package cz.ixlatia.app.vm.profile

import kotlinx.coroutines.flow.FlowCollector
import logging.Logger2

class CustomerCareErrorLogger {
    // Only logs the error; nothing is emitted.
    suspend fun invoke(collector: FlowCollector<*>, error: Throwable) {
        Logger2.logger.d(error)
    }
}

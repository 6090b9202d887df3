/*
 * Error handler that replaces any failure with one false emission and ignores the throwable.
 */
package cz.ixlatia.app.vm.profile

import kotlinx.coroutines.flow.FlowCollector

private class ReuseBagsFalseEmitter {

    suspend operator fun invoke(collector: FlowCollector<Boolean>, throwable: Throwable) {
        collector.emit(false)
    }
}

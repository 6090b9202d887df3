/*
 * Recovers like ReuseBagsFalseEmitter: on failure it emits false once and discards the throwable.
 */
package cz.ixlatia.app.vm.profile

import kotlinx.coroutines.flow.FlowCollector

private class ReuseBagsFalseOnErrorEmitter {

    suspend operator fun invoke(collector: FlowCollector<Boolean>, throwable: Throwable) {
        collector.emit(false)
    }
}

/*
 * Writes one fixed log line when called at a flow's completion, whatever the cause.
 */
package cz.ixlatia.app.vm.timeslots

import cz.ixlatia.common.log
import kotlinx.coroutines.flow.FlowCollector

class RemoveProductFinishLogger{
    suspend operator fun invoke(collector: FlowCollector<*>, cause: Throwable?) {
        log("removing done")
    }
}

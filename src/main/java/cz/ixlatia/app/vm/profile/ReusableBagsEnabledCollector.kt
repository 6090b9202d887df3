/*
 * Reduces each reusable-bags module config to a plain enabled flag for downstream.
 */
package cz.ixlatia.app.vm.profile

import cz.ixlatia.domain.model.config.Module
import kotlinx.coroutines.flow.FlowCollector

internal class ReusableBagsEnabledCollector(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<Module.ReusableBagsModule> {

    override suspend fun emit(value: Module.ReusableBagsModule) {
        // The explicit comparison with true yields false for a null flag as well as for false.
        downstream.emit(value.enabled == true)
    }
}

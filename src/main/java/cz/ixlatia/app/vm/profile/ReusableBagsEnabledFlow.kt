/*
 * Turns a stream of reusable-bags module configs into a boolean enabled stream.
 */
package cz.ixlatia.app.vm.profile

import cz.ixlatia.domain.model.config.Module
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class ReusableBagsEnabledFlow(
    private val upstream: Flow<Module.ReusableBagsModule>,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect subscribes upstream anew with a fresh ReusableBagsEnabledCollector.
        upstream.collect(ReusableBagsEnabledCollector(collector))
    }
}

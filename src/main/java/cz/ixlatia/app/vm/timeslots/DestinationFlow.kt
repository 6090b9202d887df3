/*
 * Exposes the possibly null destination of each selections value in the held UI state as a flow,
 * mapping upstream anew for every collector.
 */
package cz.ixlatia.app.vm.timeslots

import destination.vo.DestinationVo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

internal class DestinationFlow(
    private val upstream: MutableStateFlow<TimeSlotsUiState>,
) : Flow<DestinationVo?> {

    override suspend fun collect(collector: FlowCollector<DestinationVo?>) {
        upstream
            .map { it.selections.destination }
            .collect(collector)
    }
}

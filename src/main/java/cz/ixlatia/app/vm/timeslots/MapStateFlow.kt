/*
 * Projects a state flow of timeslot UI state onto its selections; each collection maps upstream
 * values and forwards them without dropping repeated equal selections.
 */
package cz.ixlatia.app.vm.timeslots

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.StateFlow

internal class MapStateFlow(
    private val upstream: StateFlow<TimeSlotsUiState>,
) : Flow<Selections> {

    override suspend fun collect(collector: FlowCollector<Selections>) {
        upstream
            .map { it.selections }
            .collect(collector)
    }
}

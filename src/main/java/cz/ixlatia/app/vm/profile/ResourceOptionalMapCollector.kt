/*
 * Adapts a downstream collector of bag info resources so it can receive bag status resources,
 * converting each value as it arrives and emitting it in the same order.
 */
package cz.ixlatia.app.vm.profile

import reusablebags.ReusableBagsInfo
import cz.ixlatia.app.models.reusablebags.ReusableBagsStatus
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import kotlinx.coroutines.flow.FlowCollector

class ResourceOptionalMapCollector(
    private val collector: FlowCollector<Resource<Optional<ReusableBagsInfo>>>,
) : FlowCollector<Resource<Optional<ReusableBagsStatus>>> {
    override suspend fun emit(value: Resource<Optional<ReusableBagsStatus>>) {
        // Only a success keeps its data; errors and processing states are passed on without it.
        val mapped: Resource<Optional<ReusableBagsInfo>> = when (value) {
            is Resource.Success -> Resource.Success(value.data?.map(ReusableBagsStatusMapper))
            is Resource.Error -> Resource.Error(value.source, value.message)
            is Resource.Processing -> Resource.Processing()
        }
        // A success whose data is null stays a success with null data, and each input emits
        // exactly one mapped value.
        collector.emit(mapped)
    }
}

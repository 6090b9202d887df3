/*
 * Exposes a reusable bags status flow as a bag info flow, converting lazily: each collection
 * collects the source once through a mapping collector that forwards every converted item.
 */
package cz.ixlatia.app.vm.profile

import reusablebags.ReusableBagsInfo
import cz.ixlatia.app.models.reusablebags.ReusableBagsStatus
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedResourceFlow(
    private val source: Flow<Resource<Optional<ReusableBagsStatus>>>,
) : Flow<Resource<Optional<ReusableBagsInfo>>> {
    override suspend fun collect(collector: FlowCollector<Resource<Optional<ReusableBagsInfo>>>) {
        source.collect(ResourceOptionalMapCollector(collector))
    }
}

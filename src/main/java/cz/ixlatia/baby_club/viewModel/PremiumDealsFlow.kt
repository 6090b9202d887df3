/*
 * Wraps a premium deals flow so that each collection starts the upstream and passes every value,
 * in order, to the caller's collector as Resource<List<PremiumDeal>>.
 */
package cz.ixlatia.baby_club.viewModel

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.premium.PremiumDeal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PremiumDealsFlow(private val upstream: Flow<Resource<List<PremiumDeal>>>) :
    Flow<Resource<List<PremiumDeal>>> {
    override suspend fun collect(collector: FlowCollector<Resource<List<PremiumDeal>>>) {
        // Each collect call starts a new upstream collection, and emits suspend until the
        // downstream has handled each value.
        upstream.collect(PremiumDealsFlowCollector(collector))
    }

    class PremiumDealsFlowCollector<T>(private val downstream: FlowCollector<Resource<List<PremiumDeal>>>) :
        FlowCollector<T> {
        override suspend fun emit(value: T) {
            downstream.emit(value as Resource<List<PremiumDeal>>)
        }
    }
}

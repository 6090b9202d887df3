/*
 * Wraps a benefits flow so that each collection starts the upstream and passes every value, in
 * order, to the caller's collector as Resource<Benefits>.
 */
package cz.ixlatia.baby_club.viewModel

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.Benefits
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BenefitsFlow(private val upstream: Flow<Resource<Benefits>>) :
    Flow<Resource<Benefits>> {
    override suspend fun collect(collector: FlowCollector<Resource<Benefits>>) {
        upstream.collect(BenefitsFlowCollector(collector))
    }

    class BenefitsFlowCollector<T>(private val downstream: FlowCollector<Resource<Benefits>>) :
        FlowCollector<T> {
        override suspend fun emit(value: T) {
            // The cast checks only that the value is a Resource, because the type argument is
            // erased.
            downstream.emit(value as Resource<Benefits>)
        }
    }
}

/*
 * Wraps a savings flow so that each collection starts the upstream and passes every value, in
 * order, to the caller's collector as Resource<Savings>.
 */
package cz.ixlatia.baby_club.viewModel

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.Savings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SavingsFlow(private val upstream: Flow<Resource<Savings>>) :
    Flow<Resource<Savings>> {
    override suspend fun collect(collector: FlowCollector<Resource<Savings>>) {
        upstream.collect(SavingsFlowCollector(collector))
    }

    class SavingsFlowCollector<T>(private val downstream: FlowCollector<Resource<Savings>>) :
        FlowCollector<T> {
        override suspend fun emit(value: T) {
            // The cast checks only that the value is a Resource, because the type argument is
            // erased.
            downstream.emit(value as Resource<Savings>)
        }
    }
}

/*
 * Wraps a children flow so that each collection starts the upstream and passes every value, in
 * order, to the caller's collector as Resource<List<Child>>.
 */
package cz.ixlatia.baby_club.viewModel

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.Child
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChildrenFlow(private val upstream: Flow<Resource<List<Child>>>) :
    Flow<Resource<List<Child>>> {
    override suspend fun collect(collector: FlowCollector<Resource<List<Child>>>) {
        // Each collect call starts a new upstream collection, and it suspends until that
        // collection ends.
        upstream.collect(ChildrenFlowCollector(collector))
    }

    class ChildrenFlowCollector<T>(private val downstream: FlowCollector<Resource<List<Child>>>) :
        FlowCollector<T> {
        override suspend fun emit(value: T) {
            downstream.emit(value as Resource<List<Child>>)
        }
    }
}

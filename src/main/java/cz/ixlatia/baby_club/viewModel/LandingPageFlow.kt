/*
 * Wraps a landing page flow so that each collection starts the upstream and passes every value, in
 * order, to the caller's collector as Resource<LandingPage>.
 */
package cz.ixlatia.baby_club.viewModel

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.LandingPage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LandingPageFlow(private val upstream: Flow<Resource<LandingPage>>) :
    Flow<Resource<LandingPage>> {
    override suspend fun collect(collector: FlowCollector<Resource<LandingPage>>) {
        upstream.collect(LandingPageFlowCollector(collector))
    }

    class LandingPageFlowCollector<T>(private val downstream: FlowCollector<Resource<LandingPage>>) :
        FlowCollector<T> {
        override suspend fun emit(value: T) {
            // Only the Resource class is checked at runtime, so a non-Resource value throws
            // ClassCastException here.
            downstream.emit(value as Resource<LandingPage>)
        }
    }
}

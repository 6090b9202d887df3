/*
 * Adapts a flow of optional destinations into a flow of profile address info, mapping each
 * upstream value as it arrives through a private wrapping collector.
 */
package cz.ixlatia.app.useCase

import cz.ixlatia.app.models.Destination
import cz.ixlatia.app.vm.profile.ProfileAddressInfo
import cz.ixlatia.domain.common.Optional
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProfileAddressFlow(private val upstream: Flow<Optional<Destination?>>) : Flow<Optional<ProfileAddressInfo>> {

    override suspend fun collect(collector: FlowCollector<Optional<ProfileAddressInfo>>) {
        // Each collect call starts a new upstream collection with its own wrapper.
        upstream.collect(ProfileAddressCollector(collector))
    }

    private class ProfileAddressCollector(
        private val downstream: FlowCollector<Optional<ProfileAddressInfo>>
    ) : FlowCollector<Optional<Destination?>> {

        // A missing destination becomes an empty address
        override suspend fun emit(value: Optional<Destination?>) {
            // The cast is erased at runtime and only lets mapOr take the mapper for non-null
            // destinations.
            @Suppress("UNCHECKED_CAST")
            downstream.emit((value as Optional<Destination>).mapOr(ProfileAddressInfo(""), DestinationToProfileMapper))
        }

    }
}

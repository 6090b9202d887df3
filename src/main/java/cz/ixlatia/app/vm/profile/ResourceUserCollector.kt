/*
 * Passes each incoming user optional through map with UserToSuccessMapper and forwards the
 * resulting optional of a resource downstream.
 */
package cz.ixlatia.app.vm.profile

import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.User
import kotlinx.coroutines.flow.FlowCollector

internal class ResourceUserCollector(
    private val downstream: FlowCollector<Optional<Resource<User>>>
) : FlowCollector<Optional<User>> {

    override suspend fun emit(value: Optional<User>) {
        downstream.emit(value.map(UserToSuccessMapper))
    }
}

/*
 * Exposes a UserOptionalFlow as a flow of optional resources, and every upstream value passes
 * through ResourceUserCollector.
 */
package cz.ixlatia.app.vm.profile

import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ResourceUserFlow(
    private val upstream: UserOptionalFlow
) : Flow<Optional<Resource<User>>> {

    override suspend fun collect(collector: FlowCollector<Optional<Resource<User>>>) {
        // Because upstream is a UserOptionalFlow, values have already gone through
        // UserOptionalCollector before reaching ResourceUserCollector.
        upstream.collect(ResourceUserCollector(collector))
    }
}

/*
 * Wraps a user optional flow so that every collected value passes through UserOptionalCollector,
 * with the view model carried along.
 */
package cz.ixlatia.app.vm.profile

import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.model.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UserOptionalFlow(
    private val upstream: Flow<Optional<User>>,
    private val viewModel: UserProfileViewModel
) : Flow<Optional<User>> {

    override suspend fun collect(collector: FlowCollector<Optional<User>>) {
        // This flow holds the view model and hands it to each new collector, so the model stays
        // referenced as long as the flow.
        upstream.collect(UserOptionalCollector(collector, viewModel))
    }
}

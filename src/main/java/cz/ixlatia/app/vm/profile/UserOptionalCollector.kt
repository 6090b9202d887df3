/*
 * Passes each user optional through a UserAvatarMapper built with the view model and forwards the
 * result.
 */
package cz.ixlatia.app.vm.profile

import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.model.User
import kotlinx.coroutines.flow.FlowCollector

internal class UserOptionalCollector(
    private val downstream: FlowCollector<Optional<User>>,
    private val viewModel: UserProfileViewModel
) : FlowCollector<Optional<User>> {

    override suspend fun emit(value: Optional<User>) {
        // A new UserAvatarMapper is created on every emission, and User() is the fallback given to
        // mapOr.
        downstream.emit(value.mapOr(User(), UserAvatarMapper(viewModel)))
    }
}

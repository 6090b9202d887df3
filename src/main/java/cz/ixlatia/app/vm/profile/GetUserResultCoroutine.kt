/*
 * Stores the user result in the ordersFlow state. If the result holds a Resource.Error, it also
 * posts a snackbar event built from that error.
 */
package cz.ixlatia.app.vm.profile

import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.User
import cz.ixlatia.framework.uiState.toUiErrorFromResource
import cz.ixlatia.common.ConsumableEvent
import kotlinx.coroutines.flow.update

class GetUserResultCoroutine(private val viewModel: UserProfileViewModel) {
    suspend operator fun invoke(result: Optional<Resource<User>>) {
        // The user is stored even when it is an error. An empty or non-error result adds no
        // snackbar.
        viewModel.ordersFlow.update {
            it.copy(user = result)
        }

        (result.get() as? Resource.Error<*>)?.let { error ->
            viewModel.ordersFlow.update {
                it.copy(eventSnackbar = ConsumableEvent(error.toUiErrorFromResource()))
            }
        }
    }
}

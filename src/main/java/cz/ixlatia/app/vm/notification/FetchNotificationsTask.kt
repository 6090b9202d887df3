/*
 * Loads the notification list from the view model's repository and writes the outcome into the
 * view model's shared mutable state. Calling the task as a function ignores the given scope and
 * just runs execute. The loading flag is raised before the request and cleared on every outcome,
 * whether the repository returns a response or throws.
 */
package cz.ixlatia.app.vm.notification

import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.app.ui.notification.NotificationItem
import cz.ixlatia.domain.common.Response
import cz.ixlatia.framework.uiState.toUiErrorFromResponse
import cz.ixlatia.framework.uiState.toUiErrorResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class FetchNotificationsTask(
    private val viewModel: NotificationViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute() {
        val mutableState = viewModel.mutableState
        
        // Raised first so observers see loading while the suspend call is pending; both branches
        // below reset it.
        mutableState.update { it.copy(isLoading = true) }
        
        runCatching { viewModel.notificationRepository.getNotifications() }
            .onSuccess { response ->
                // A response that is not a success keeps the notifications already shown
                mutableState.value = mutableState.value.let {
                    // Any non-Error response sets error to null, so an earlier failure stops
                    // showing once a fetch gets through.
                    it.copy(
                        notifications = when (response) {
                            is Response.Success -> {
                                // Each domain record becomes a NotificationItem field for field,
                                // so three records yield three items in the same order.
                                response.data.map {
                                    NotificationItem(
                                        id = it.id,
                                        icon = it.icon,
                                        title = it.title,
                                        text = it.text,
                                        link = it.link,
                                        createdAt = it.createdAt,
                                        clicked = it.clicked,
                                    )
                                }
                            }
                            else -> it.notifications
                        },
                        error = when (response) {
                            is Response.Error -> ConsumableEvent(response.toUiErrorFromResponse())
                            else -> null
                        },
                        isLoading = false,
                    )
                }
            }
            .onFailure { error ->
                mutableState.update {
                    // A thrown exception keeps the current list and replaces any earlier error.
                    it.copy(
                        isLoading = false,
                        error = error.toUiErrorResult(),
                    )
                }
            }
    }
}

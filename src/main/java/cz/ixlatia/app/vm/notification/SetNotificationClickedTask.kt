/*
 * Marks one notification as read through the settings repository and, on success, flags the
 * matching item in the view model's shared state as clicked. As with the fetch task, invoking it
 * ignores the scope and runs execute, and it never changes the loading flag.
 */
package cz.ixlatia.app.vm.notification

import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.domain.common.Response
import cz.ixlatia.framework.uiState.toUiErrorFromResponse
import kotlinx.coroutines.CoroutineScope

class SetNotificationClickedTask(
    private val viewModel: NotificationViewModel,
    private val id: Long,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = execute()
    
    suspend fun execute() {
        val mutableState = viewModel.mutableState
        
        // Failures of the request leave the state untouched
        runCatching { viewModel.settingsRepository.markNotificationAsRead(id) }
            .onSuccess { response ->
                mutableState.value = mutableState.value.let {
                    // Any non-Error response clears a pending error event, even one left by an
                    // earlier fetch.
                    it.copy(
                        notifications = when (response) {
                            is Response.Success -> {
                                // A null list stays null; with items 1, 2 and 3 and id 2, only the
                                // second gets clicked = true and the others are kept as they are.
                                it.notifications?.map {
                                    if (it.itemId == id) {
                                        it.copy(clicked = true)
                                    } else {
                                        it
                                    }
                                }
                            }
                            else -> it.notifications
                        },
                        error = when (response) {
                            is Response.Error -> ConsumableEvent(response.toUiErrorFromResponse())
                            else -> null
                        },
                    )
                }
            }
    }
}

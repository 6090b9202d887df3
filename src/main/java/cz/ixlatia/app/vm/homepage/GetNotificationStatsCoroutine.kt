/*
 * Fetches notification stats and, when the repository returns a success, writes a copy of the
 * homepage state with the unseen flag and icon visibility updated; a thrown failure returns early
 * and leaves state untouched.
 */
package cz.ixlatia.app.vm.homepage

import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.model.notification.NotificationStats
import cz.ixlatia.framework.uiState.toUiErrorFromResponse
import kotlinx.coroutines.CoroutineScope

class GetNotificationStatsCoroutine(private val viewModel: HomepageViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val result = runCatching { viewModel.promoRepository.repository.getNotificationStats() }
        // Failures are dropped silently
        if (result.isFailure) return
        val response = result.getOrThrow()
        val state = viewModel.state
        val mapped = if (response is Response.Success<*>) {
            val stats = response.data as NotificationStats
            val current = state.value
            // An unseenCount of 3 sets the flag to true, and 0 sets it to false.
            val updated = current.copy(hasAnyUnseenNotification = stats.unseenCount > 0, showNotificationIcon = stats.enabled)
            Response.Success(updated, response.source)
        } else {
            response
        }
        val peek = mapped.peek() as HomepageUiState?
        if (mapped is Response.Error<*>) {
            ConsumableEvent(mapped.toUiErrorFromResponse())
        }
        // When peek yields null, the current value is written back unchanged.
        state.value = peek ?: state.value
    }
}

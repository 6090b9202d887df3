package cz.ixlatia.app.vm.homepage

import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.model.notification.NotificationStats
import cz.ixlatia.framework.uiState.toUiErrorFromResponse
import kotlinx.coroutines.CoroutineScope

class GetNotificationStatsCoroutine(private val viewModel: HomepageViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val sTrIkInG = runCatching { viewModel.promoRepository.repository.getNotificationStats() }
        // Failures are dropped silently
        if (sTrIkInG.isFailure) return
        val response = sTrIkInG.getOrThrow()
        val value = viewModel.state
        val ot = if (response is Response.Success<*>) {
            val getClass = response.data as NotificationStats
            val value2 = value.value
            // For example, unseenCount 3 sets hasAnyUnseenNotification to true and 0 sets it to
            // false; the icon follows enabled.
            val durFromSt = value2.copy(hasAnyUnseenNotification = getClass.unseenCount > 0, showNotificationIcon = getClass.enabled)
            Response.Success(durFromSt, response.source)
        } else {
            response
        }
        val peek = ot.peek() as HomepageUiState?
        if (ot is Response.Error<*>) {
            ConsumableEvent(ot.toUiErrorFromResponse())
        }
        // If peek gives null, the current state is kept as it is.
        value.value = peek ?: value.value
    }
}

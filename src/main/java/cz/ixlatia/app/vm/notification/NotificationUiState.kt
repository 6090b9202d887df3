/*
 * Holds the notification screen state: a list that stays null until a fetch succeeds, a loading
 * flag, and a one-time error event that getResult returns.
 */
package cz.ixlatia.app.vm.notification

import cz.ixlatia.app.ui.notification.NotificationItem
import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.framework.uiState.UiError
import cz.ixlatia.framework.uiState.UiStateHolder

data class NotificationUiState(
    val notifications: List<NotificationItem>? = null,
    override val isLoading: Boolean = false,
    override val error: ConsumableEvent<UiError>? = null,
) : UiStateHolder() {
    override fun getResult(): ConsumableEvent<UiError>? = error
}
